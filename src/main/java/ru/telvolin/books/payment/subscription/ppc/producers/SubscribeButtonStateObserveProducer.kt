/*
 * Read-only side of the subscribe button state, given as a StateFlow that holds the latest
 * ButtonUiState.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.payment.subscription.ppc.controllers.ButtonUiState

internal interface SubscribeButtonStateObserveProducer {

    val state: StateFlow<ButtonUiState>
}
