/*
 * Holds the current screen orientation in one state flow starting at DEFAULT, so observers get a
 * value before any emit; emit replaces it and currentOrientationState exposes it read-only.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.settings.EpubScreenOrientationType

class CurrentOrientationProducer : CurrentOrientationEventProducer, CurrentOrientationObserveProducer {
    private val privateState: MutableStateFlow<EpubScreenOrientationType> =
        MutableStateFlow(EpubScreenOrientationType.DEFAULT)

    override val currentOrientationState: StateFlow<EpubScreenOrientationType> =
        privateState.asStateFlow()

    override suspend fun emit(orientation: EpubScreenOrientationType) {
        // Emitting an orientation equal to the current one produces no new value for collectors.
        privateState.emit(orientation)
    }
}
