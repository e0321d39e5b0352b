/*
 * Write side of the current tab index; unlike the other emits here, this one is not suspending.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers

internal interface CurrentTabIndexStateEventProducer {

    fun emit(index: Int)
}
