/*
 * Purchase requests: open offers from a given ComicsSubscribeButtonPlace, buy with coins, or buy
 * with money at an optional price.
 */
package ru.telvolin.books.reader.service.ppc.providers

import ru.telvolin.books.entity.pojo.subscriptions.PriceValueHolder
import ru.telvolin.books.reader.entity.ComicsSubscribeButtonPlace

sealed class PurchaseEvent {

    class OpenOffers(val buttonPlace: ComicsSubscribeButtonPlace) : PurchaseEvent()

    object BuyByCoins : PurchaseEvent()

    class BuyByMoney(val price: PriceValueHolder?) : PurchaseEvent()
}
