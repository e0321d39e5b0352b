/*
 * Read-only side of the subscription button state, always holding a current value.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow

interface SubscriptionBtnObserveProducer {

    val state: StateFlow<SubscriptionBtnUiState>
}
