/*
 * Callable that asks the controller to cancel a subscription, passing the subscription together
 * with its client subscription.
 */
package ru.telvolin.books.payment.subscription.ppc.controllers

import ru.telvolin.books.entity.pojo.subscriptions.GeneralSubscription

/**
 * Действие отмены подписки. Срабатывает только при наличии client_subscription.
 */
internal class CancelSubscriptionAction(
    private val sub: GeneralSubscription,
    private val controller: SubscriptionsController,
) : () -> Unit {
    override fun invoke() {
        // With no client subscription there is nothing to cancel, so the call returns silently.
        val client = sub.clientSubscription ?: return
        controller.onCancelSubscriptionsClick(sub.subscription, client)
    }
}
