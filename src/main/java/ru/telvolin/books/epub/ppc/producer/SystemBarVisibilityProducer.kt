/*
 * One state flow backs both the write and read contracts for system bar visibility.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class SystemBarVisibilityProducer : SystemBarVisibilityObserveProducer, SystemBarVisibilityEventProducer {

    /**
     * Starts visible; re-emitting the current value notifies no collector.
     */
    private val privateState = MutableStateFlow(true)
    override val isSystemBarVisible: StateFlow<Boolean> = privateState.asStateFlow()

    override suspend fun emit(isVisible: Boolean) {
        privateState.emit(isVisible)
    }
}
