/*
 * Declares the analytics callbacks the payment module reports subscription actions through, on top
 * of the road map analytics it extends. The callbacks come as click, show and outcome events. The
 * outcome callbacks (onCancelSubscribe, onChangeBilling, onSubscribeFromSubscriptionScreen) carry
 * an isSuccess flag, so one method covers both results.
 */
package ru.telvolin.books.payment.di.api

import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.payment.subscription.Billing
import ru.telvolin.books.payment.subscription.SubscriptionFromPlace
import ru.telvolin.books.payment.subscription.SubscriptionState
import ru.telvolin.books.payment.subscription.ppc.controllers.SubscriptionManagementButtonType
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapAnalyticApi

interface PaymentAnalyticsApi: SubscriptionRoadMapAnalyticApi {
    fun onCancelChangeBillingClick()
    /**
     * isSuccess separates a completed cancellation from a failed one, and the id and name identify
     * the subscription the request was made for.
     */
    fun onCancelSubscribe(isSuccess: Boolean, subscriptionId: Int, subscriptionName: String)
    fun onChangeBilling(billingType: Billing, isSuccess: Boolean)
    fun onChangeBillingClick(subscriptionId: Int)
    fun onChangeBillingOnAccountMtsClick()
    fun onChangeBillingOnCardClick()
    fun onRepeatPayClick(subscriptionName: String, subscriptionPrice: Float, subscriptionsId: Int)
    fun onSubscribeClick(subscriptionName: String, subscriptionPrice: Float, subscriptionState: SubscriptionState)
    /**
     * PurchaseController calls this once per road map result. A missing price is sent as 0f with
     * an empty currency, and place is whatever the place provider holds at that moment, so it may
     * be null.
     */
    fun onSubscribeFromSubscriptionScreen(
        isSuccess: Boolean,
        place: SubscriptionFromPlace?,
        subscriptionPrice: Float,
        subscriptionId: Int,
        subscriptionName: String,
        currency: String,
        billingType: BillingTypeEnum,
        isTrial: Boolean,
    )
    fun onSubscribeOrUnsubscribeClick(buttonType: SubscriptionManagementButtonType, subName: String, isTrial: Boolean)
    fun onSubscriptionButtonOnSubscriptionManagementClick(buttonType: SubscriptionManagementButtonType)
    fun onSubscriptionButtonOnSubscriptionManagementShow(buttonType: SubscriptionManagementButtonType)
    /**
     * All three arguments are nullable, so the screen-open event can be reported before any
     * subscription details are known.
     */
    fun onSubscriptionManagementOpen(subName: String?, statusName: String?, isTrial: Boolean?)
    fun onSubscriptionOnBoardingBannerClickOnSubscriptionManagement()
    fun onSubscriptionOnBoardingBannerShowedOnSubscriptionManagement()
}
