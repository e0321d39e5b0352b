/*
 * Groups one book with its author list and its quotes.
 */
package ru.telvolin.books.octopus.storage.entity.quotes

data class QuoteBooksWithAuthorsEntity(
    val book: QuoteBookEntity,

    val authors: List<QuoteAuthorEntity>,

    val quotes: List<QuoteEntity>,
)
