package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow

/**
 * Hold current scroll ability of the common vertical scrollable container.
 *
 */
interface VolumeScrollEnabledObserveProducer {

    /**
     * The state of the common vertical scrollable container with flag if the scroll is enabled.
     */
    val currentVolumeScrollStateFlow: StateFlow<Boolean>
}
