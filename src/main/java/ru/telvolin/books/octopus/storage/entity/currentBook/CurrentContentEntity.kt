/*
 * Describes one content item by key, id, title, catalog id, content and file types and image URL
 * model, with an optional parent id and number within that parent.
 */
package ru.telvolin.books.octopus.storage.entity.currentBook

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.FileTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ImageUrlModelEntity

/**
 * parentId and numberInParent are nullable separately, and nothing here requires them to be set
 * together.
 */
data class CurrentContentEntity(
    val key: String,
    val id: Int,
    val title: String,
    val catalogId: Int,
    val contentTypeEntity: ContentTypeEntity,
    val fileTypeEntity: FileTypeEntity,
    val imageUrlModelEntity: ImageUrlModelEntity,
    val parentId: Int?,
    val numberInParent: Int?
)
