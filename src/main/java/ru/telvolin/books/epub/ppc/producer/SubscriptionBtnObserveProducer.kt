/*
 * Read-side contract that exposes the subscription button state as a state flow.
 */
package ru.telvolin.books.epub.ppc.producer

import kotlinx.coroutines.flow.StateFlow

interface SubscriptionBtnObserveProducer {
    val subscriptionBtnState: StateFlow<SubscriptionButtonState>
}
