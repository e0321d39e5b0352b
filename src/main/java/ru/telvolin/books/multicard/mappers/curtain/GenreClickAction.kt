/*
 * Holds one genre and, when invoked with no arguments, reports it to the curtain API's genre-click
 * handler.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class GenreClickAction(
    private val api: CurtainMultiCardApi,
    private val genre: BaseGenreModel
) : () -> Unit {
    override fun invoke() {
        api.onGenreClick(genre = genre)
    }
}
