/*
 * Lists what the offer feature needs from the host app: analytics, payment and navigation
 * roadmaps, input and output APIs, and factories for the subscription, coin purchase and
 * promo-code flows. OfferComponent takes it as a Dagger component dependency.
 */
package ru.telvolin.books.offer.api

import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.pay.roadmap.PayRoadmap
import ru.telvolin.promocode.roadmap.PromoCodeRoadmap
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

interface OfferDependencies {
    val offerAnalyticsApi: OfferAnalyticsApi
    val payRoadmap: PayRoadmap
    val composeClew: ComposeClew
    val offerInputApi: OfferInputApi
    val offerOutputApi: OfferOutputApi
    val subscriptionRoadMapFactory: SubscriptionRoadMap.Factory
    val purchaseCoinsRoadMapFactory: PurchaseCoinsRoadMap.Factory
    val promoCodeRoadmapFactory: PromoCodeRoadmap.Factory
}
