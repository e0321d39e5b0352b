/*
 * Sealed set of purchase requests. OpenOffers carries the place of its button, and BuyByMoney
 * carries a price that may be null.
 */
package ru.telvolin.books.player.service.ppc.providers

import ru.telvolin.books.entity.pojo.subscriptions.PriceValueHolder
import ru.telvolin.books.player.di.api.PlayerOfferPlace

sealed class PurchaseEvent {

    class OpenOffers(val buttonPlace: PlayerOfferPlace) : PurchaseEvent()
    object BuyByCoins : PurchaseEvent()
    class BuyByMoney(val price: PriceValueHolder?) : PurchaseEvent()
    /**
     * PurchaseProvider's flow starts with this value.
     */
    object Init : PurchaseEvent()
    object UpdateSubscriptions : PurchaseEvent()
}
