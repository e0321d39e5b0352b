/*
 * Pairs a text with the next charge date-time, which is kept as an unparsed UTC string.
 */
package ru.telvolin.books.octopus.entity.response.feed

data class ClientCoinsNextChargeKmm(
    val text: String,
    val newChargeDateTimeUtc: String
)
