/*
 * Contract for any type exposing a float price value and a symbol; PriceHolder implements it.
 */
package ru.telvolin.books.entity.pojo.subscriptions

interface PriceValueHolder {
    val value: Float
    val symbol: String
}
