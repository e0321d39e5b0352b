/*
 * Holds one quote as an immutable value: its text and optional user note, the source book and its
 * authors, optional EPUB positions and the highlight style. It meets StateInput by exposing the
 * book title as its title.
 */
package ru.telvolin.books.entity.pojo.quotes

import ru.telvolin.books.entity.pojo.EpubQuotePosition
import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.StateInput
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.ContentType

/**
 * Цитата полная
 */
data class QuoteFull(
        override val id: Int,

        val bookId: Int,

        val bookTitle: String,

        val text: String,

        val userText: String?,

        val authors: List<@JvmSuppressWildcards BasePersonModel>,

        val tagPosition: EpubQuotePosition?,

        val rootPosition: EpubRootPosition?,

        val contentType: ContentType,

        val catalogId: Int,

        val imageUrl: ImageUrlModel,

        val highlightStyle: HighlightStyle

) : StateInput {

    /**
     * Returns bookTitle, so StateInput consumers see the book's name rather than the quote text.
     */
    override val title: String
        get() = bookTitle

    /**
     * Empty companion, present so that extension members can be declared on QuoteFull.Companion.
     */
    companion object
}
