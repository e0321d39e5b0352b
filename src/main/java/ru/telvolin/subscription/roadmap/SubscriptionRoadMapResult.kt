package ru.telvolin.subscription.roadmap

import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Subscription

/**
 * Success and Error both carry the subscription and billing type in the base class. Callers can
 * read both without checking the subtype.
 */
sealed class SubscriptionRoadMapResult(
    val subscription: Subscription,
    val billingType: BillingTypeEnum,
) {
    /**
     * Represents a successful result.
     *
     * @param subscription The subscription associated with the result.
     * @param billingType The billing type associated with the result.
     */
    class Success(
        subscription: Subscription,
        billingType: BillingTypeEnum,
    ) : SubscriptionRoadMapResult(subscription, billingType)

    /**
     * Represents an error result.
     *
     * @param subscription The subscription associated with the error.
     * @param billingType The billing type associated with the error.
     */
    class Error(
        subscription: Subscription,
        billingType: BillingTypeEnum,
    ) : SubscriptionRoadMapResult(subscription, billingType)
}
