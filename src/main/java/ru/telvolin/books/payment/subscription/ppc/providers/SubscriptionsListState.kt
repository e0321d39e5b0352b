/*
 * Models loading the subscriptions list as three cases: in progress, a loaded SubscriptionsList,
 * or the Throwable that stopped it.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionsList

sealed class SubscriptionsListState {
    object Loading : SubscriptionsListState()

    class Success(val data: SubscriptionsList) : SubscriptionsListState()

    class Error(val error: Throwable) : SubscriptionsListState()
}
