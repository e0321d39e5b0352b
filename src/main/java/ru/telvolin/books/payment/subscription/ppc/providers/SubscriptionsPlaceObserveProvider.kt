/*
 * Read-only side of the place state, exposed as placeState, whose value may be null.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.payment.subscription.SubscriptionFromPlace

internal interface SubscriptionsPlaceObserveProvider {
    val placeState: StateFlow<SubscriptionFromPlace?>
}
