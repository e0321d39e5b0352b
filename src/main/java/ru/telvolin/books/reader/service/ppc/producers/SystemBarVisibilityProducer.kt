/*
 * Keeps system bar visibility, which starts as visible; only holders of the concrete class can
 * change it, since emit is not on the observe interface.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SystemBarVisibilityProducer : SystemBarVisibilityObserveProducer {

    private val privateState = MutableStateFlow(true)
    override val isSystemBarVisible: StateFlow<Boolean> = privateState.asStateFlow()

    suspend fun emit(isVisible: Boolean) {
        privateState.emit(isVisible)
    }
}
