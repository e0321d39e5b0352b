/*
 * Maps a network money purchase to Kmm, converting the price with a toKmm from the subscriptions
 * mappers and defaulting name and description to empty strings.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions.offer

import ru.telvolin.books.octopus.entity.response.subscriptions.offer.PurchaseByMoneyKmm
import ru.telvolin.books.octopus.mappers.response.subscriptions.toKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.offer.PurchaseByMoneyNet

fun PurchaseByMoneyNet.toKmm(): PurchaseByMoneyKmm? {

    val name = this.name ?: ""
    // Price is the only required field, so without a convertible price the purchase maps to null.
    val price = this.price?.toKmm() ?: return null
    val shortDescription = this.shortDescription ?: ""
    // The product id is passed through unchanged, with no default.
    val inAppProductId = this.inAppProductId

    return PurchaseByMoneyKmm(
        name = name,
        price = price,
        shortDescription = shortDescription,
        inAppProductId = inAppProductId
    )
}
