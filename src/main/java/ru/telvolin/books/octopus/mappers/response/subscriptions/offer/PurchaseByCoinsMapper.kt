/*
 * Maps a network coins purchase to its Kmm form and never returns null: a missing name or short
 * description becomes an empty string.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions.offer

import ru.telvolin.books.octopus.entity.response.subscriptions.offer.PurchaseByCoinsKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.offer.PurchaseByCoinsNet

fun PurchaseByCoinsNet.toKmm(): PurchaseByCoinsKmm {
    return PurchaseByCoinsKmm(
        name = this.name ?: "",
        shortDescription = this.shortDescription ?: ""
    )
}
