/*
 * Maps a genre to an icon item via the shared toUi mapper, with a click handler attached.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.entity.IconItem

internal class GenreToIcon(private val api: CurtainMultiCardApi) :
    Function1<BaseGenreModel, IconItem> {
    override fun invoke(genre: BaseGenreModel): IconItem {
        // Each genre gets its own GenreClick, so a tapped icon reports exactly that genre.
        return genre.toUi(
            onClick = GenreClick(
                api,
                genre
            )
        )
    }
}
