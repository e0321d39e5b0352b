/*
 * Write side of the dialog state, set without suspending.
 */
package ru.telvolin.books.player.service.ppc.producers

interface DialogStateEventProducer {
    fun emit(state: DialogStateData)
}
