/*
 * Keeps the change-billing buttons state in one MutableStateFlow that backs both the emit side and
 * the observe side, so writers and readers share one value.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState

internal class ChangeBillingButtonsStateProducer : ChangeBillingButtonsStateEventProducer,
    ChangeBillingButtonsStateObserveProducer {

    /**
     * Collectors see Hidden until something is emitted.
     */
    private val privateState = MutableStateFlow<ButtonUiState>(ButtonUiState.Hidden)

    override val state: StateFlow<ButtonUiState>
        get() = privateState.asStateFlow()

    override suspend fun emit(state: ButtonUiState) {
        // Equal consecutive states are dropped by the StateFlow, so collectors only get changes.
        privateState.emit(state)
    }
}
