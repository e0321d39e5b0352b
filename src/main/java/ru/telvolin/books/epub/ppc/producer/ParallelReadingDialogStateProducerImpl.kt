/*
 * Backs both dialog-state contracts with one state flow that starts HIDDEN. Emit replaces the
 * value, and slow collectors receive only the newest state.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ParallelReadingDialogStateProducerImpl :
    ParallelReadingDialogStateObserveProducer,
    ParallelReadingDialogStateEventProducer {

    private val privateState = MutableStateFlow<ParallelReadingUIState>(ParallelReadingUIState.HIDDEN)
    override val parallelReadingDialogState = privateState.asStateFlow()

    override suspend fun emit(state: ParallelReadingUIState) {
        privateState.emit(state)
    }
}
