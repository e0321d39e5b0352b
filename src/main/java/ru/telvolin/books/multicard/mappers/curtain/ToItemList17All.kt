/*
 * Click action that, when invoked, hands the whole genre list it was built with to the api's
 * onAllGenresClick.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.BaseGenreModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class ToItemList17All(
    private val api: CurtainMultiCardApi,
    private val list: List<BaseGenreModel>
) : Function0<Unit> {
    override fun invoke() {
        api.onAllGenresClick(list)
    }
}
