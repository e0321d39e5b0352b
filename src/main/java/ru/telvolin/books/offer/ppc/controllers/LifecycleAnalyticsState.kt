package ru.telvolin.books.offer.ppc.controllers

import ru.telvolin.books.core.utils.MixLifecycleEvent
import ru.telvolin.books.offer.models.ClientOfferScreenParams
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

// Combined lifecycle event, screen params and roadmaps used for analytics.
internal class LifecycleAnalyticsState(
    val lifeCycle: MixLifecycleEvent,
    val params: ClientOfferScreenParams,
    val purchaseByCoinsRoadMap: PurchaseCoinsRoadMap,
    val subscriptionRoadMap: SubscriptionRoadMap
)
