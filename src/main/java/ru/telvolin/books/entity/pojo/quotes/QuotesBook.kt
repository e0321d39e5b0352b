/*
 * Pairs a book's list of quotes with the book metadata that MediaContentWithAuthors requires, and
 * is Java-serializable.
 */
package ru.telvolin.books.entity.pojo.quotes

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import java.io.Serializable

/**
 * Книга со списком цитат
 */
data class QuotesBook(

        override val id: Int,

        override val title: String,

        override val authors: List<@JvmSuppressWildcards BasePersonModel>,

        val quotes: List<Quote>,

        override val contentType: ContentType,

        override val catalogId: Int,

        val isPreview: Boolean?,

        override val imageUrl: ImageUrlModel,

        override val liveImageUrl: ImageUrlModel?

) : MediaContentWithAuthors, Serializable {

    /**
     * Fixed to EPUB for every instance. Because it is declared in the body and not in the
     * constructor, it is left out of equals, hashCode, copy and toString.
     */
    override val fileType = FileType.EPUB
}
