/*
 * Holds a coin purchase's name and short description, both as required non-null strings.
 */
package ru.telvolin.books.octopus.entity.response.subscriptions.offer

data class PurchaseByCoinsKmm(
    val name: String,
    val shortDescription: String
)
