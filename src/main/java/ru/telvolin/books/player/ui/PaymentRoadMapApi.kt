/*
 * Declares the player's payment roadmap contract: initRoadMap builds a roadmap from a price
 * holder, content and purchase place, observers read it as a StateFlow, and clearRoadMap resets
 * it.
 */
package ru.telvolin.books.player.ui

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.subscriptions.PriceValueHolder
import ru.telvolin.books.pay.roadmap.InitPurchasePlace
import ru.telvolin.books.pay.roadmap.PayRoadmap

interface PaymentRoadMapApi {
    /**
     * Holds null before initRoadMap is called and after clearRoadMap.
     */
    fun observePaymentRoadMap(): StateFlow<PayRoadmap?>

    fun initRoadMap(priceValueHolder: PriceValueHolder, content: MediaContent, initPurchasePlace: InitPurchasePlace)

    fun clearRoadMap()
}
