package ru.telvolin.books.octopus.storage.entity.offline

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.FileTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ImageUrlModelEntity

/**
 * Details of a podcast stored for offline use
 */
data class PodcastOfflineContentEntity(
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
    override val publishedDateTimeUtc: String?,
    override val publishedTimestamp: Long?,

    /**
     * Duration of an item
     */
    val duration: Int? = null,

    /**
     * Year written
     */
    val writtenYear: Int? = null,

    /**
     * File information
     */
    val fileInfo: Link,

    /**
     * The series where podcast belongs to
     */
    val parentTitle: String,

    val parentImageUrl: ImageUrlModelEntity
) : BaseOfflineEntity
