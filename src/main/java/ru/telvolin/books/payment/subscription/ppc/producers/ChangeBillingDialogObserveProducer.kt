/*
 * Read-only side of the change-billing dialog state, given as a StateFlow that always carries the
 * current ChangeBillingDialogUiState.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.payment.subscription.ui.widget.ChangeBillingDialogUiState

internal interface ChangeBillingDialogObserveProducer {

    val state: StateFlow<ChangeBillingDialogUiState>
}
