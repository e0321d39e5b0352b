/*
 * Bundles a lifecycle event, the screen params and both payment road maps into one
 * LifecycleAnalyticsState. That state is what LifecycleAnalyticsCollector reads to add or clear
 * listeners. The function suspends on nothing itself; it only builds the state.
 */
package ru.telvolin.books.offer.ppc.controllers

import ru.telvolin.books.core.utils.MixLifecycleEvent
import ru.telvolin.books.offer.models.ClientOfferScreenParams
import ru.telvolin.purchase.coins.roadmap.PurchaseCoinsRoadMap
import ru.telvolin.subscription.roadmap.SubscriptionRoadMap

internal suspend fun combineLifecycleAnalytics(
    event: MixLifecycleEvent,
    params: ClientOfferScreenParams,
    purchaseByCoinsRoadMap: PurchaseCoinsRoadMap,
    subscriptionRoadMap: SubscriptionRoadMap
): LifecycleAnalyticsState =
    LifecycleAnalyticsState(
        lifeCycle = event,
        params = params,
        purchaseByCoinsRoadMap = purchaseByCoinsRoadMap,
        subscriptionRoadMap = subscriptionRoadMap,
    )
