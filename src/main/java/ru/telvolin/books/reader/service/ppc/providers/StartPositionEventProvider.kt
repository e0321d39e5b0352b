/*
 * Write side that publishes an Int, passed in as pageCount, to its observers.
 */
package ru.telvolin.books.reader.service.ppc.providers

interface StartPositionEventProvider {

    suspend fun emit(pageCount: Int)
}
