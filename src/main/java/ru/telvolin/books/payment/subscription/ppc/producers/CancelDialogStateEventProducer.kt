/*
 * Write-only side of the cancel-dialog state, whose new CancelDialogUiState is pushed through
 * suspending emit.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import ru.telvolin.books.payment.subscription.ui.widget.CancelDialogUiState

internal interface CancelDialogStateEventProducer {

    suspend fun emit(state: CancelDialogUiState)
}
