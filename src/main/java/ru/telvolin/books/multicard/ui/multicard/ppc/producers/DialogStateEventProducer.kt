/*
 * Write side of the dialog state; emit suspends, so callers need a coroutine.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers

interface DialogStateEventProducer {

    suspend fun emit(data: DialogStateData)
}
