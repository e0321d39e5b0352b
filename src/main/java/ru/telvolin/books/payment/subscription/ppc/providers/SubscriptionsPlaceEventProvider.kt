/*
 * Write-only side of the place state, where null is an accepted value.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import ru.telvolin.books.payment.subscription.SubscriptionFromPlace

internal interface SubscriptionsPlaceEventProvider {
    suspend fun emit(place: SubscriptionFromPlace?)
}
