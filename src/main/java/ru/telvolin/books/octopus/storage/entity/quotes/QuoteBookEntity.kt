/*
 * Book data grouped with quotes: book id, title, content type, catalog id and image URL model.
 */
package ru.telvolin.books.octopus.storage.entity.quotes

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ImageUrlModelEntity

data class QuoteBookEntity(
    val id: Int,
    val title: String,
    val contentType: ContentTypeEntity,
    val catalogId: Int,
    val imageUrl: ImageUrlModelEntity,
)
