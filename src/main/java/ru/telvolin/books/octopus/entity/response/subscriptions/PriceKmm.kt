/*
 * Holds a price as a symbol, a text form and a separate Float value.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions

data class PriceKmm(
    val symbol: String,
    val text: String,
    val value: Float,
)
