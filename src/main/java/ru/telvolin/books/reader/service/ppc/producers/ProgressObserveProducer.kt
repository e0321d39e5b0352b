/*
 * Read side of the reader progress, which always holds a current ProgressDataState.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow

interface ProgressObserveProducer {
    val state: StateFlow<ProgressDataState>
}
