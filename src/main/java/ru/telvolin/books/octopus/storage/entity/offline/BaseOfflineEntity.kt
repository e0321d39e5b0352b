/*
 * Declares the read-only properties that offline content entities share, so callers can treat
 * implementations such as ChildOfflineContentEntity through one type.
 */
package ru.telvolin.books.octopus.storage.entity.offline

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.FileTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ImageUrlModelEntity

interface BaseOfflineEntity {
    val id: Int
    val title: String
    val contentType: ContentTypeEntity
    val fileType: FileTypeEntity
    val catalogId: Int
    val stars: Float
    val annotation: String
    val authors: ListAuthorsEntity
    val imageUrl: ImageUrlModelEntity
    val updateTime: Long
    /**
     * This and the next three properties are nullable, so implementations may leave parent
     * position and publication data absent.
     */
    val parentId: Int?
    val numberInParent: Int?
    val publishedDateTimeUtc: String?
    val publishedTimestamp: Long?
}
