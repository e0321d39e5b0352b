/*
 * Wraps a single purchased book id as a distinct data type.
 */
package ru.telvolin.books.octopus.storage.entity.purchased

data class PurchasedBookIdEntity(
    val purchasedBookId: Int,
)
