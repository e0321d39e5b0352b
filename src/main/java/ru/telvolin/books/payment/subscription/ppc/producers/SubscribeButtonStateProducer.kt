/*
 * Stores the subscribe button state in one MutableStateFlow and implements both the emit side and
 * the observe side, so every writer and reader shares the value.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState

internal class SubscribeButtonStateProducer : SubscribeButtonStateEventProducer, SubscribeButtonStateObserveProducer {

    /**
     * Hidden is the value collectors see before any emit.
     */
    private val privateState = MutableStateFlow<ButtonUiState>(ButtonUiState.Hidden)

    override val state: StateFlow<ButtonUiState>
        get() = privateState.asStateFlow()

    override suspend fun emit(state: ButtonUiState) {
        // A repeated equal state is conflated and does not notify collectors again.
        privateState.emit(state)
    }
}
