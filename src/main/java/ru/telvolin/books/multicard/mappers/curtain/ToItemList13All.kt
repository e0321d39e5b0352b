/*
 * Click action that, when invoked, hands the whole sequence list it was built with to the api's
 * onAllSequenceClick.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class ToItemList13All(
    private val api: CurtainMultiCardApi,
    private val list: List<OrderSequenceModel>
) : Function0<Unit> {
    override fun invoke() {
        api.onAllSequenceClick(list)
    }
}
