/*
 * Pairs an author's integer id with the author's name.
 */
package ru.telvolin.books.octopus.entity.kmm.quotes

data class QuoteAuthorModelKmm(
    val id: Int,
    val name: String,
)
