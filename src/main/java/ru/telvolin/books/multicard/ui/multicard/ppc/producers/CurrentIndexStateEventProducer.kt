/*
 * Write side of the current index: callers push a new index through emit.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.producers

interface CurrentIndexStateEventProducer {

    fun emit(index: Int)
}
