/*
 * Identifier and display name of an author attached to quotes.
 */
package ru.telvolin.books.octopus.storage.entity.quotes

data class QuoteAuthorEntity(
    val id: Int,
    val name: String,
)
