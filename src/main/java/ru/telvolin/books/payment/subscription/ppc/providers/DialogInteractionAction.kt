/*
 * Results of a user's dialog choice; each carries the subscription and the client's subscription
 * it applies to, and a billing change also carries the billing types data for its dialog.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscription
import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscriptionBillingTypesModel
import ru.telvolin.books.entity.pojo.subscriptions.Subscription

/**
 * Типы действий в результате взаимодейсвия с пользователем
 */
internal sealed class DialogInteractionAction {

    class CancelSubscription(
        val clientSubscription: ClientSubscription,
        val subscription: Subscription,
    ) : DialogInteractionAction()

    class ChangeBilling(
        val subscription: Subscription,
        val clientSubscription: ClientSubscription,
        val billingDialogData: ClientSubscriptionBillingTypesModel,
    ) : DialogInteractionAction()
}
