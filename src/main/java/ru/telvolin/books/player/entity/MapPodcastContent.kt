/*
 * Immutable value holding the catalog data of one podcast episode: identity, title, content and
 * file type, authors, artwork, badges, relations, rating, access rules and a sale flag. It adds no
 * behaviour of its own and only implements SerialContent and MediaContentWithAuthors, so code
 * written against either interface can take it. As a data class it compares by every field.
 */
package ru.telvolin.books.player.entity

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseRelationModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.entity.pojo.common.SerialContent

/**
 * parentId and numberInParent place the episode inside its parent series.
 */
data class MapPodcastContent(
    override val id: Int,
    override val title: String,
    override val catalogId: Int,
    override val contentType: ContentType,
    override val fileType: FileType,
    override val authors: List<BasePersonModel>,
    override val imageUrl: ImageUrlModel,
    override val liveImageUrl: ImageUrlModel?,
    override val parentId: Int,
    override val numberInParent: Int,
    override val badges: List<BaseBadgeModel>,
    override val relations: List<BaseRelationModel>,
    override val stars: Float,
    override val access: ContentAccessModel,
    override val canSell: Boolean,
) : SerialContent, MediaContentWithAuthors
