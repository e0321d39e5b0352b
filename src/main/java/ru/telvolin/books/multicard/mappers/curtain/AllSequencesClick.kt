/*
 * Click handler that, when invoked, passes the whole captured ordered-sequence list to the curtain
 * API's all-sequences callback.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class AllSequencesClick(
    private val api: CurtainMultiCardApi,
    private val sequences: List<OrderSequenceModel>
) : Function0<Unit> {
    override fun invoke() {
        api.onAllSequenceClick(sequences)
    }
}
