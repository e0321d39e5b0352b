/*
 * Hands the genre list captured at construction to the curtain API's all-genres handler each time
 * it is invoked without arguments.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

private class AllGenresClickAction(
    private val api: CurtainMultiCardApi,
    private val genres: List<BaseGenreModel>
) : () -> Unit {
    override fun invoke() {
        api.onAllGenresClick(
            genres = genres
        )
    }
}
