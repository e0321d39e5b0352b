/*
 * Purchase actions: open offers for a place, buy with coins, or buy with money at a price.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.entity.pojo.subscriptions.PriceValueHolder
import ru.telvolin.books.epub.di.api.EpubOfferPlace

sealed class PurchaseEvent {
    class OpenOffers(val offerPlace: EpubOfferPlace) : PurchaseEvent()
    object BuyByCoins : PurchaseEvent()
    /**
     * price is nullable, so handlers must cope with a BuyByMoney that carries no price.
     */
    class BuyByMoney(val price: PriceValueHolder?) : PurchaseEvent()
}
