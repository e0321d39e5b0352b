/*
 * Write side of the multicard button state, set through a suspending emit.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers

import ru.telvolin.books.content.ui.entity.MultiCardButtonState

interface MultiButtonAccessEventProducer {

    suspend fun emit(data: MultiCardButtonState)
}
