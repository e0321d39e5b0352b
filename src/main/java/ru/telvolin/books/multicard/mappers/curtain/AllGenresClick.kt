/*
 * Click handler that, when invoked, passes the whole genre list captured at construction to the
 * curtain API.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class AllGenresClick(
    private val api: CurtainMultiCardApi,
    private val genres: List<BaseGenreModel>
) : Function0<Unit> {
    override fun invoke() {
        api.onAllGenresClick(genres)
    }
}
