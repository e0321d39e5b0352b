/*
 * Stores the cancel-subscriptions button state in one MutableStateFlow and serves both the emit
 * interface and the observe interface from it, so every writer and reader sees the same value.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState

internal class CancelSubscriptionsButtonStateProducer : CancelSubscriptionsButtonStateEventProducer,
    CancelSubscriptionsButtonStateObserveProducer {

    /**
     * Hidden is the value until the first emit.
     */
    private val privateState = MutableStateFlow<ButtonUiState>(ButtonUiState.Hidden)

    override val state: StateFlow<ButtonUiState>
        get() = privateState.asStateFlow()

    override suspend fun emit(state: ButtonUiState) {
        // An emit equal to the current value is conflated away and reaches no collector.
        privateState.emit(state)
    }
}
