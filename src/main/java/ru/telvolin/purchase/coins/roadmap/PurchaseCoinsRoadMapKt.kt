/*
 * Builds coins data from the offer's name and its additional offer's term and term text, or null
 * without one.
 */
@file:JvmName("PurchaseCoinsRoadMapKt")

package ru.telvolin.purchase.coins.roadmap

import ru.telvolin.books.entity.pojo.subscriptions.offer.Offer

internal fun Offer.PurchaseByCoins.toCoinsData(): CoinsData? {
    return additionalOffer?.let { CoinsData(name, it.term, it.termText) }
}
