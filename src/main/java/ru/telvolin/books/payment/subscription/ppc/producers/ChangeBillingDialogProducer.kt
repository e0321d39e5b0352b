/*
 * Holds the change-billing dialog state in one MutableStateFlow and implements both the emit
 * interface and the observe interface, so a writer's value is what every reader observes.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.payment.subscription.ui.widget.ChangeBillingDialogUiState

internal class ChangeBillingDialogProducer : ChangeBillingDialogEventProducer, ChangeBillingDialogObserveProducer {

    /**
     * Hidden is the starting value, seen by collectors before any emit.
     */
    private val privateState = MutableStateFlow<ChangeBillingDialogUiState>(ChangeBillingDialogUiState.Hidden)

    override val state: StateFlow<ChangeBillingDialogUiState>
        get() = privateState.asStateFlow()

    override suspend fun emit(state: ChangeBillingDialogUiState) {
        // A state equal to the current one is conflated and does not reach collectors again.
        privateState.emit(state)
    }
}
