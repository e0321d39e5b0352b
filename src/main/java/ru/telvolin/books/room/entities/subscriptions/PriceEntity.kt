/*
 * Holds a price as a float value with its symbol and text.
 */
package ru.telvolin.books.room.entities.subscriptions

data class PriceEntity(
    val symbol: String,
    val text: String,
    val value: Float
)
