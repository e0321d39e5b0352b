/*
 * Write side of the reader state, used to push each new state.
 */
package ru.telvolin.books.reader.service.ppc.producers

interface ReaderStateEventProducer {

    suspend fun emit(state: ReaderState)
}
