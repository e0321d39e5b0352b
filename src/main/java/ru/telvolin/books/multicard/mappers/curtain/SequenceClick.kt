/*
 * Click handler bound to one ordered sequence; each invoke passes that sequence to the curtain
 * API's sequence callback.
 */
package ru.telvolin.books.multicard.mappers.curtain

import ru.telvolin.books.entity.pojo.book.OrderSequenceModel
import ru.telvolin.books.multicard.ui.multicard.sheet.CurtainMultiCardApi

internal class SequenceClick(
    private val api: CurtainMultiCardApi,
    private val sequence: OrderSequenceModel
) : Function0<Unit> {
    override fun invoke() {
        api.onSequenceClick(sequence)
    }
}
