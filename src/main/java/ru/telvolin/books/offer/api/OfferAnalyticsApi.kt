/*
 * Declares the analytics callbacks the offer feature reports: purchase results and clicks,
 * subscription choices, offer impressions, coin and promo-code clicks, and onboarding banner
 * events. It extends the subscription roadmap and coin purchase analytics contracts, so one
 * implementation must handle all three.
 */
package ru.telvolin.books.offer.api

import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.offer.OfferNameInfo
import ru.telvolin.books.offer.OfferPlace
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsAnalytic
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapAnalyticApi

interface OfferAnalyticsApi : SubscriptionRoadMapAnalyticApi, PurchaseByCoinsAnalytic {
    /**
     * Reports the result of a content purchase attempt; isBuyByCoins separates coin purchases from
     * paid ones, and currency may be null.
     */
    fun onBuyContent(
        content: MediaContent,
        place: OfferPlace,
        isSuccess: Boolean,
        price: Float,
        currency: String?,
        isBuyByCoins: Boolean
    )

    fun onBuyContentClick(content: MediaContent, price: Float, offerPlace: OfferPlace)

    fun subscribeOnChooseSubscriptionScreenClick(
        content: MediaContent,
        subscriptionName: String,
        subscriptionPrice: Float,
        isTrial: Boolean,
        offerPlace: OfferPlace,
        currency: String
    )

    fun onClientOfferShowed(content: MediaContent, offersList: List<OfferNameInfo>, offerPlace: OfferPlace)
    /**
     * Reports the result of a subscription bought from the offer screen, with its id, name, price,
     * currency, billing type and trial flag.
     */
    fun onSubscribeFromOfferScreen(
        isSuccess: Boolean,
        place: OfferPlace,
        subscriptionPrice: Float,
        subscriptionId: Int,
        subscriptionName: String,
        currency: String,
        billingType: BillingTypeEnum,
        isTrial: Boolean
    )

    fun buyByCoinClickOnOfferClick(content: MediaContent, place: OfferPlace)
    fun onPromoCodeButtonClick(content: MediaContent)
    fun onSubscriptionOnBoardingBannerShowedOnClientOffer()
    fun onSubscriptionOnBoardingBannerClickOnClientOffer()
}
