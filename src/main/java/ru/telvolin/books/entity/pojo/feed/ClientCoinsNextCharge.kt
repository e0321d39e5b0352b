/*
 * Carries a display text and the next charge time in UTC, kept as a String.
 */
package ru.telvolin.books.entity.pojo.feed

data class ClientCoinsNextCharge(
    val text: String,
    val newChargeDateTimeUtc: String
)
