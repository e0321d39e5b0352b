package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds current scroll ability of the common vertical scrollable container.
 *
 */
class VolumeScrollEnabledProducer : VolumeScrollEnabledObserveProducer, VolumeScrollEnabledEventProducer {

    /**
     * Private state flow for storing scroll state of the common vertical scrollable container.
     */
    private val privateState = MutableStateFlow(false)

    /**
     * The state of the common vertical scrollable container with flag if the scroll is enabled.
     */
    override val currentVolumeScrollStateFlow: StateFlow<Boolean> = privateState.asStateFlow()

    /**
     * The flag starts false, so scrolling stays disabled until true is emitted. Repeating the
     * current value notifies no one.
     */
    override suspend fun emit(state: Boolean) {
        privateState.emit(state)
    }
}
