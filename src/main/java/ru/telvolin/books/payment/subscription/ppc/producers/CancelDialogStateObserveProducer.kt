/*
 * Read-only side of the cancel-dialog state, exposed as a StateFlow that holds the most recent
 * CancelDialogUiState.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.payment.subscription.ui.widget.CancelDialogUiState

internal interface CancelDialogStateObserveProducer {

    val state: StateFlow<CancelDialogUiState>
}
