/*
 * Write side of the subscription roadmap, taking non-null SubscriptionRoadMap values through emit.
 */
package ru.telvolin.books.offer.ppc.producers.roadmaps

import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

interface SubscriptionsRoadMapEventProducer {
    suspend fun emit(state: SubscriptionRoadMap)
}
