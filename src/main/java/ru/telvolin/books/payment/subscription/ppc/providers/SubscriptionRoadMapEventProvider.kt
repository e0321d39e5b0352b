/*
 * Write-only side of the road map state, where null is an accepted value.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

internal interface SubscriptionRoadMapEventProvider {
    suspend fun emit(roadMap: SubscriptionRoadMap?)
}
