/*
 * Maps each genre to an IconItem through the mappersui toUi, passing a ToItemList17GenreClick
 * bound to that genre as onClick. A tap therefore reports the genre the item shows.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.entity.IconItem

internal class ToItemList17Genre(
    private val api: CurtainMultiCardApi
) : Function1<BaseGenreModel, IconItem> {
    override fun invoke(genre: BaseGenreModel): IconItem {
        return genre.toUi(
            onClick = ToItemList17GenreClick(
                api = api,
                genre = genre
            )
        )
    }
}
