/*
 * Write side that publishes a ReaderState to observers of the reader.
 */
package ru.telvolin.books.reader.service.ppc.providers

import ru.telvolin.books.reader.service.ppc.producers.ReaderState

interface ReaderStateEventProvider {

    suspend fun emit(state: ReaderState)
}
