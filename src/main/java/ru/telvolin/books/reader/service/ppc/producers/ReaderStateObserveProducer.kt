/*
 * Read-only side of the reader state, as a flow that always holds a current value.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow

interface ReaderStateObserveProducer {

    val state: StateFlow<ReaderState>
}
