/*
 * Write side for the client's subscription list, which is published as a whole list.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import ru.telvolin.books.entity.pojo.subscriptions.ClientGeneralSubscriptions

internal interface ClientSubscriptionsEventProvider {

    suspend fun emit(state: List<ClientGeneralSubscriptions>)
}
