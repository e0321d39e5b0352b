/*
 * Describes one book-like item found by search. It carries a content type with an optional comics
 * subtype, a catalog id, a star rating as a float, an image, a file type and all author names as
 * one string.
 */
package ru.telvolin.books.entity.pojo.search.newsearch

import androidx.annotation.Keep
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType

/**
 * contentSubType, parentId and numberInParent are nullable, so code that reads them must handle
 * absence.
 */
@Keep
data class SearchContentResult(
    val id: Int,
    val title: String,
    val contentType: ContentType,
    val contentSubType: ComicsSubType?,
    val catalogId: Int,
    val stars: Float,
    val parentId: Int?,
    val numberInParent: Int?,
    val imageUrl: ImageUrlModel,
    val fileType: FileType,
    val authorNames: String
)
