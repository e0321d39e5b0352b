/*
 * Write-only side of the subscription roadmap, which accepts a SubscriptionRoadMap or null through
 * suspending emit.
 */
package ru.telvolin.books.payment.subscription.ppc.producers

import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

internal interface SubscriptionRoadMapEventProducer {

    suspend fun emit(state: SubscriptionRoadMap?)
}
