/*
 * Converts a network price into the shared model, defaulting symbol and text to empty strings and
 * a missing value to 0f.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.PriceKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.PriceNet

fun PriceNet.toKmm() : PriceKmm {
    return PriceKmm(
        symbol = symbol ?: "",
        text = text ?: "",
        value = value ?: 0.toFloat()
    )
}
