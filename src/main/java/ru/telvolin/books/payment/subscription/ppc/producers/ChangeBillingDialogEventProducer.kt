/*
 * Write-only side of the change-billing dialog state, where a new ChangeBillingDialogUiState
 * arrives through suspending emit.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import ru.telvolin.books.payment.subscription.ui.widget.ChangeBillingDialogUiState

internal interface ChangeBillingDialogEventProducer {

    suspend fun emit(state: ChangeBillingDialogUiState)
}
