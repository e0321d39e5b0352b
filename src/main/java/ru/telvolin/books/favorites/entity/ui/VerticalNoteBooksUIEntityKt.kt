/*
 * Builds a vertical-feed Data entity from a QuotesBook, splitting its quotes by user text.
 */
@file:JvmName("VerticalNoteBooksUIEntityKt")

package ru.telvolin.books.favorites.entity.ui

import ru.telvolin.books.entity.pojo.quotes.QuotesBook

/**
 * A quote without user text counts as a quote and one with user text counts as a note, so the two
 * counts sum to all quotes; author titles are joined with the default ", " separator.
 */
fun QuotesBook.toVerticalQuoteBook(isFullAvailable: Boolean): VerticalQuoteBook =
    VerticalQuoteBookUIEntity.Data(
        id = this.id,
        title = this.title,
        authors = this.authors.joinToString { it.title },
        isFullAvailable = isFullAvailable,
        quoteCount = this.quotes.count { it.userText == null },
        notesCount = this.quotes.count { it.userText != null },
        imageUrl = this.imageUrl.middle
    )
