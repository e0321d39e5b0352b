/*
 * Write-only side of the subscription roadmap state, called from a coroutine.
 */
package ru.telvolin.books.offer.ppc.providers.roadmaps

import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

internal interface SubscriptionsRoadMapEventProvider {

    suspend fun emit(state: SubscriptionRoadMap)
}
