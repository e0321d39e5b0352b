/*
 * Write side of the dialog state; emit suspends.
 */
package ru.telvolin.books.podcasts.parent.ppc.producers

internal interface DialogStateEventProducer {

    suspend fun emit(data: DialogStateData)
}
