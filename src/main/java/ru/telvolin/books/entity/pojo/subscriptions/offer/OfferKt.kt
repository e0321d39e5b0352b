/*
 * Exposes AdditionalOffer from any Offer under one property.
 */
@file:JvmName("OfferKt")

package ru.telvolin.books.entity.pojo.subscriptions.offer

/**
 * Exhaustive when without else: a new Offer subclass fails compilation here until mapped; money
 * purchases yield null.
 */
val Offer.additionalOffer: AdditionalOffer?
    get() = when (this) {
        is Offer.OfferSubscription -> additionalOffer
        is Offer.PurchaseByCoins -> additionalOffer
        is Offer.PurchaseByMoney -> null
    }
