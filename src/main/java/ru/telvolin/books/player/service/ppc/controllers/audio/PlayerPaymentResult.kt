/*
 * Wraps a player payment outcome as one of two cases, a coin purchase result or pay roadmap
 * analytics events, so a when over it can be exhaustive.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.pay.roadmap.PayRoadMapAnalyticsEvents
import ru.telvolin.purchase.coins.roadmap.PurchaseByCoinsRoadMapResult

sealed class PlayerPaymentResult {
    data class PlayerPurchasedByCoinsResult(
        val result: PurchaseByCoinsRoadMapResult
    ): PlayerPaymentResult()

    data class PlayerPayResult protected constructor(
        val result: PayRoadMapAnalyticsEvents
    ): PlayerPaymentResult()
}
