/*
 * Models purchase analytics outcomes as a closed pair of success and error events, each carrying a
 * content id and price.
 */
package ru.telvolin.books.pay.roadmap

import ru.telvolin.books.entity.pojo.subscriptions.PriceValueHolder

sealed class PayRoadMapAnalyticsEvents(
    val contentId: Int,
    val price: PriceValueHolder
) {
    class Success(contentId: Int, price: PriceValueHolder) :
        PayRoadMapAnalyticsEvents(contentId, price)

    class Error(contentId: Int, price: PriceValueHolder) :
        PayRoadMapAnalyticsEvents(contentId, price)
}
