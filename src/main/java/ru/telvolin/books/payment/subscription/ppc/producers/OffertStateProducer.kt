/*
 * Keeps the offer text in one MutableStateFlow that serves both the emit side and the observe
 * side, so every reader sees what the writer last set.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.ui.compose.utils.UiText

internal class OffertStateProducer : OffertStateEventProducer, OffertStateObserveProducer {

    /**
     * Holds UiText.empty until the first emit.
     */
    private val privateState = MutableStateFlow<UiText>(UiText.empty)

    override val state: StateFlow<UiText>
        get() = privateState.asStateFlow()

    override suspend fun emit(state: UiText) {
        // Emitting text equal to the current value is dropped and causes no new collection.
        privateState.emit(state)
    }
}
