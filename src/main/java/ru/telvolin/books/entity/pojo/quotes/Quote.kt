/*
 * Serializable record of one quote in a book: its text, an optional user text, optional EPUB
 * positions, an optional update timestamp and a highlight style. toFullQuote widens it into a
 * QuoteFull by adding book-level details from the caller.
 */
package ru.telvolin.books.entity.pojo.quotes

import java.io.Serializable

import ru.telvolin.books.entity.pojo.EpubQuotePosition
import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.ContentType

data class Quote(
    val id: Int,
    val bookId: Int,
    val text: String,
    val userText: String?,
    val tagPosition: EpubQuotePosition?,
    val rootPosition: EpubRootPosition?,
    val updatedTimestamp: Long?,
    val highlightStyle: HighlightStyle,
) : Serializable {

    /**
     * The caller supplies the book title, authors, content type, catalog id and image; the quote's
     * other fields are copied unchanged, but updatedTimestamp is not passed to QuoteFull.
     */
    fun toFullQuote(
        bookTitle: String,
        authors: List<BasePersonModel>,
        contentType: ContentType,
        catalogId: Int,
        imageUrl: ImageUrlModel,
    ) = QuoteFull(
        id = id,
        bookId = bookId,
        bookTitle = bookTitle,
        text = text,
        userText = userText,
        authors = authors,
        tagPosition = tagPosition,
        rootPosition = rootPosition,
        contentType = contentType,
        catalogId = catalogId,
        imageUrl = imageUrl,
        highlightStyle = highlightStyle,
    )
}
