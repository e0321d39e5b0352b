/*
 * Offer loading states; only Exist carries a non-null offer, while Init and Empty expose null.
 */
package ru.telvolin.books.multicard.ui.multicard.payment

import ru.telvolin.books.entity.pojo.subscriptions.offer.ClientOffer

sealed class OfferState(val clientOffer: ClientOffer?) {

    object Init : OfferState(null)
    object Empty : OfferState(null)
    class Exist(private val offer: ClientOffer) : OfferState(offer)
}
