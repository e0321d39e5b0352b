/*
 * Immutable value describing a paid one-off purchase, holding its price, display texts and a
 * nullable store product id.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions.offer

import ru.telvolin.books.octopus.entity.response.subscriptions.PriceKmm

public data class PurchaseByMoneyKmm(
    val name: String,
    val price: PriceKmm,
    val shortDescription: String,
    val inAppProductId: String?,
)
