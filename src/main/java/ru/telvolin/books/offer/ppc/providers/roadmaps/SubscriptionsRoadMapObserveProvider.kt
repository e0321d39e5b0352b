/*
 * Read-only side of the subscription roadmap state, exposed as a nullable StateFlow for
 * collectors.
 */
package ru.telvolin.books.offer.ppc.providers.roadmaps

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

internal interface SubscriptionsRoadMapObserveProvider {

    val state: StateFlow<SubscriptionRoadMap?>
}
