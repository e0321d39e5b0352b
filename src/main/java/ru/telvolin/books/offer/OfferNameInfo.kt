/*
 * Tags an offer's name with its payment kind; only the subscription variant also records whether
 * it is a trial.
 */
package ru.telvolin.books.offer

sealed class OfferNameInfo(open val name: String) {
    class PurchaseByCoins(override val name: String) : OfferNameInfo(name)
    class PurchaseByMoney(override val name: String) : OfferNameInfo(name)
    class Subscription(override val name: String, val isTrial: Boolean) : OfferNameInfo(name)
}
