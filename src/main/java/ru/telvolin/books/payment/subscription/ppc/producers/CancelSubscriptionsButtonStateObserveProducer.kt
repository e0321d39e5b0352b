/*
 * Read-only side of the cancel-subscriptions button state, given as a StateFlow whose value is the
 * latest ButtonUiState.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState

internal interface CancelSubscriptionsButtonStateObserveProducer {

    val state: StateFlow<ButtonUiState>
}
