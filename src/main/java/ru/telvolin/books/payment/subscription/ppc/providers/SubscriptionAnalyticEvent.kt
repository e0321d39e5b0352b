/*
 * Defines the closed set of subscription analytics events, so a consumer can match on it with an
 * exhaustive when and read each case's public fields. Cases with data are classes created per
 * occurrence, and cases without data are singleton objects.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscription
import ru.telvolin.books.entity.pojo.subscriptions.Subscription
import ru.telvolin.books.payment.subscription.Billing
import ru.telvolin.books.payment.subscription.SubscriptionState

sealed class SubscriptionAnalyticEvent {

    /**
     * Carries the name and price as plain values instead of holding the Subscription objects that
     * the cancel events keep.
     */
    class OnSubscriptionClick(
        val subscriptionName: String,
        val subscriptionPrice: Float,
        val subscribeAction: SubscriptionState
    ) : SubscriptionAnalyticEvent()

    class OnMainCancelSubscriptionClick(
        val subscription: Subscription,
        val clientSubscription: ClientSubscription
    ) : SubscriptionAnalyticEvent()

    /**
     * Both subscription arguments are private, so outside this class only buttonText can be read
     * from an instance.
     */
    class ClickOnButtonInCancelDialog(
        private val subscription: Subscription,
        private val clientSubscription: ClientSubscription,
        val buttonText: TextModel
    ) : SubscriptionAnalyticEvent()

    class OnCancelSubscribe(
        val isSuccess: Boolean,
        val subscriptionId: Int,
        val subscriptionName: String
    ) : SubscriptionAnalyticEvent()

    class OnRepeatClick(
        val subscriptionName: String,
        val subscriptionPrice: Float,
        val subscriptionId: Int
    ) : SubscriptionAnalyticEvent()

    class OnChangeBillingClick(
        val clientSubscriptionId: Int
    ) : SubscriptionAnalyticEvent()

    /**
     * One class covers both outcomes, and isSuccess tells them apart.
     */
    class ChangeBilling(
        val isSuccess: Boolean,
        val billing: Billing
    ) : SubscriptionAnalyticEvent()

    object OnCancelChangeBillingClick : SubscriptionAnalyticEvent()

    object OnChangeBillingOnAccountMtsClick : SubscriptionAnalyticEvent()

    object OnChangeBillingOnCardClick : SubscriptionAnalyticEvent()

    object SubscriptionOnBoardingBannerShowed : SubscriptionAnalyticEvent()

    object SubscriptionOnBoardingBannerClick : SubscriptionAnalyticEvent()
}
