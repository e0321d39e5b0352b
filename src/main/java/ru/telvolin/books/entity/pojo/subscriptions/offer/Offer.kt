/*
 * Models three offer kinds as a closed hierarchy: a money purchase with a Price, a coin purchase,
 * or a Subscription.
 */
package ru.telvolin.books.entity.pojo.subscriptions.offer

import java.io.Serializable

import ru.telvolin.books.entity.pojo.subscriptions.Price
import ru.telvolin.books.entity.pojo.subscriptions.Subscription

sealed class Offer : Serializable {

    /**
     * Money and subscription offers may carry a nullable NoteModel; coin offers have none.
     */
    data class PurchaseByMoney(
        val name: String,
        val price: Price,
        val shortDescription: String,
        val note: NoteModel?
    ) : Offer()

    /**
     * Coin and subscription offers may carry a nullable AdditionalOffer.
     */
    data class PurchaseByCoins(
        val additionalOffer: AdditionalOffer?,
        val name: String,
        val shortDescription: String
    ) : Offer()

    data class OfferSubscription(
        val additionalOffer: AdditionalOffer?,
        val subscription: Subscription,
        val note: NoteModel?
    ) : Offer()
}
