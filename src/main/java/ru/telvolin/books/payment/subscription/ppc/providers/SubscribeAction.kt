/*
 * Commands sent through SubscribeProvider. Each subclass carries exactly the data its action
 * needs.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscription
import ru.telvolin.books.entity.pojo.subscriptions.Subscription

sealed class SubscribeAction {

    class Subscribe(val subscription: Subscription) : SubscribeAction()
    class Resume(val subscription: Subscription) : SubscribeAction()
    /**
     * Carries only a callback that takes a Boolean, rather than a subscription.
     */
    class AddCard(val onResult: ((Boolean) -> Unit)) : SubscribeAction()
    /**
     * ChangeBilling and CancelSubscription both need the plan and the client's existing
     * subscription.
     */
    class ChangeBilling(
        val subscription: Subscription,
        val clientSubscription: ClientSubscription,
    ) : SubscribeAction()

    class CancelSubscription(
        val subscription: Subscription,
        val clientSubscription: ClientSubscription,
    ) : SubscribeAction()

    class RepeatPay(val subscription: Subscription) : SubscribeAction()

}
