/*
 * Read side of the subscription list state, which always holds a current value.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.StateFlow

internal interface SubscriptionsUiStateObserveProducer {

    val uiState: StateFlow<SubscriptionsUiState>
}
