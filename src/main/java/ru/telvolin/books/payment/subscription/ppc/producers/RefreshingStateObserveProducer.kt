/*
 * Read-only side of the refreshing flag, given as a StateFlow with the current Boolean.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import kotlinx.coroutines.flow.StateFlow

internal interface RefreshingStateObserveProducer {

    val state: StateFlow<Boolean>
}
