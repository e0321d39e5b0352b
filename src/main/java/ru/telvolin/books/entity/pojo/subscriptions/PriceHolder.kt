/*
 * Serializable PriceValueHolder implementation holding a float value and an optional symbol.
 */
package ru.telvolin.books.entity.pojo.subscriptions

import java.io.Serializable

data class PriceHolder(override val value: Float, override val symbol: String = "") : Serializable, PriceValueHolder
