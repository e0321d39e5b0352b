/*
 * Holds a price as currency symbol, Float value and display text, exposing symbol and value
 * through PriceValueHolder.
 */
package ru.telvolin.books.entity.pojo.subscriptions

import java.io.Serializable

/**
 * Отображение цены
 */
class Price(
    override val symbol: String,
    override val value: Float,
    val text: String
) : Serializable, ru.telvolin.books.entity.pojo.subscriptions.PriceValueHolder {
    /**
     * Float compareTo is used instead of ==, so NaN equals NaN while 0.0f and -0.0f differ,
     * matching Float.hashCode, which hashes the bit pattern.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is Price) {
            false
        } else symbol == other.symbol &&
                value.compareTo(other.value) == 0 &&
                text == other.text
    }

    override fun hashCode(): Int {
        var result = symbol.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "Price(symbol=$symbol, value=$value, text=$text)"
    }
}
