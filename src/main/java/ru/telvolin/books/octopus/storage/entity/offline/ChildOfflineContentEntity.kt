/*
 * Implements BaseOfflineEntity as a data class and adds optional duration and writtenYear values.
 */
package ru.telvolin.books.octopus.storage.entity.offline

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.FileTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ImageUrlModelEntity

/**
 * The last four parameters default to null and may be omitted, but parentId and numberInParent
 * have no default and must be passed even when null. Generated equals, hashCode and copy cover all
 * sixteen properties.
 */
data class ChildOfflineContentEntity(
    override val id: Int,
    override val title: String,
    override val contentType: ContentTypeEntity,
    override val fileType: FileTypeEntity,
    override val catalogId: Int,
    override val stars: Float,
    override val annotation: String,
    override val authors: ListAuthorsEntity,
    override val imageUrl: ImageUrlModelEntity,
    override val updateTime: Long,
    override val parentId: Int?,
    override val numberInParent: Int?,
    override val publishedDateTimeUtc: String? = null,
    override val publishedTimestamp: Long? = null,
    val duration: Int? = null,
    val writtenYear: Int? = null
) : BaseOfflineEntity
