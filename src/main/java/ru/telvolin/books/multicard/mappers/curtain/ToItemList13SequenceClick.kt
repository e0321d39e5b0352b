/*
 * Per-item click action that holds one sequence and the api, and forwards that sequence to
 * onSequenceClick each time it is invoked.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class ToItemList13SequenceClick(
    private val api: CurtainMultiCardApi,
    private val sequence: OrderSequenceModel
) : Function0<Unit> {
    override fun invoke() {
        api.onSequenceClick(sequence)
    }
}
