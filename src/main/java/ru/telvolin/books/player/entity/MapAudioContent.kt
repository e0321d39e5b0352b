/*
 * Holds an immutable value copy of the eight MediaContentWithAuthors properties, which
 * removeAudioUnneededFields builds in this package.
 */
package ru.telvolin.books.player.entity

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

/**
 * As a data class, its equals, hashCode and copy use only these eight fields, and only
 * liveImageUrl may be null.
 */
data class MapAudioContent(
    override val id: Int,
    override val title: String,
    override val catalogId: Int,
    override val contentType: ContentType,
    override val fileType: FileType,
    override val authors: List<BasePersonModel>,
    override val imageUrl: ImageUrlModel,
    override val liveImageUrl: ImageUrlModel?
) : MediaContentWithAuthors
