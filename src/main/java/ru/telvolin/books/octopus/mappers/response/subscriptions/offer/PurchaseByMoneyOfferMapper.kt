/*
 * Maps a network money offer to Kmm, where the money purchase is required and an optional note is
 * converted alongside it.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions.offer

import ru.telvolin.books.octopus.entity.response.subscriptions.offer.PurchaseByMoneyOfferKmm
import ru.telvolin.books.octopus.mappers.response.subscriptions.toKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.offer.PurchaseByMoneyOfferNet

fun PurchaseByMoneyOfferNet.toKmm(): PurchaseByMoneyOfferKmm? {

    // An absent or unconvertible purchase makes the whole offer null, while a missing note just
    // stays null.
    val purchaseByMoney = this.purchaseByMoney?.toKmm() ?: return null
    val note = this.note?.toKmm()

    return PurchaseByMoneyOfferKmm(
        purchaseByMoney = purchaseByMoney,
        note = note
    )
}
