/*
 * Serializable price with optional symbol, text and Float value; missing fields decode as null.
 */
package ru.telvolin.books.octopus.network.entity.response.subscriptions

import kotlinx.serialization.Serializable

@Serializable
data class PriceNet(
    val symbol: String? = null,
    val text: String? = null,
    val value: Float? = null
)
