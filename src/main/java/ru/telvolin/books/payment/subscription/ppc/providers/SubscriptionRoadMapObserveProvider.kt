/*
 * Read-only side of the road map state, whose value may be null.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

internal interface SubscriptionRoadMapObserveProvider {
    val state: StateFlow<SubscriptionRoadMap?>
}
