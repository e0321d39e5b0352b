/*
 * Pairs a money purchase with an optional note, and data-class equality compares both by content.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions.offer

import ru.telvolin.books.octopus.entity.response.subscriptions.NoteKmm

public data class PurchaseByMoneyOfferKmm(
    val purchaseByMoney: PurchaseByMoneyKmm,
    val note: NoteKmm?,
)
