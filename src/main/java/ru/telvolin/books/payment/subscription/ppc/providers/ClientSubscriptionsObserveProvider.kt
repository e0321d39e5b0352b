/*
 * Read side for the client's subscription list; new collectors receive the latest list
 * immediately.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.entity.pojo.subscriptions.ClientGeneralSubscriptions

internal interface ClientSubscriptionsObserveProvider {

    val state: StateFlow<List<ClientGeneralSubscriptions>>
}
