/*
 * Read-side contract that exposes the parallel reading dialog state as a state flow.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow

interface ParallelReadingDialogStateObserveProducer {
    val parallelReadingDialogState: StateFlow<ParallelReadingUIState>
}
