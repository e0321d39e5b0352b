/*
 * Holds one content item's metadata as an immutable data class whose overridden properties satisfy
 * BaseOfflineEntity, and adds optional duration and writtenYear values of its own.
 */
package ru.telvolin.books.octopus.storage.entity.offline

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.FileTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ImageUrlModelEntity

data class OfflineContentEntity(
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
    override val publishedTimestamp: Long? = null,
    override val publishedDateTimeUtc: String? = null,
    val duration: Int? = null,
    val writtenYear: Int? = null
) : BaseOfflineEntity
