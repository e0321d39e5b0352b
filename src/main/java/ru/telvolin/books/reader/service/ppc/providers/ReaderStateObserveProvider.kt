/*
 * Read side that holds the current ReaderState in a non-null StateFlow.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.reader.service.ppc.producers.ReaderState

interface ReaderStateObserveProvider {

    val state: StateFlow<ReaderState>
}
