/*
 * Converts a genre into an icon item through toUi, attaching a GenreClickAction for that same
 * genre so a tap reports it to the API.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.mappersui.mappers.toUi
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi
import ru.telvolin.books.ui.compose.entity.IconItem

internal class GenreIconMapper(
    private val api: CurtainMultiCardApi
) : (BaseGenreModel) -> IconItem by {
    it.toUi(
        onClick = GenreClickAction(api = api, genre = it)
    )
}
