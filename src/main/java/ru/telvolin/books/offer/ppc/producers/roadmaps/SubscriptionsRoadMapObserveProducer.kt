/*
 * Read side of the subscription roadmap; the nullable type lets the state exist before any roadmap
 * is emitted.
 */
package ru.telvolin.books.offer.ppc.producers.roadmaps

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

interface SubscriptionsRoadMapObserveProducer {
    val state: StateFlow<SubscriptionRoadMap?>
}
