/*
 * Turns a click into a ChangeBilling event on the controller's subscribe event provider. The event
 * carries both the selected plan and the client's current subscription, so the receiver knows what
 * to switch from and to.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscription
import ru.telvolin.books.entity.pojo.subscriptions.Subscription
import ru.telvolin.books.payment.subscription.ppc.providers.SubscribeAction

private class ChangeBillingClickAction(
    private val subscription: Subscription?,
    private val clientSubscription: ClientSubscription?,
    private val controller: SubscriptionsController,
) {

    suspend operator fun invoke() {
        // Both values are needed to build the event; if either is null the click is dropped
        // without emitting anything.
        if (subscription == null || clientSubscription == null) return
        controller.subscribeEventProvider.emit(
            SubscribeAction.ChangeBilling(
                subscription = subscription,
                clientSubscription = clientSubscription,
            )
        )
    }
}
