/*
 * Defines the immutable eighteen-field snapshot that removeEpisodeUnneededFields builds from any
 * EpisodeContent. It keeps the eight shared media properties plus episode data such as parent
 * links, file info, badges, rating and access.
 */
package ru.telvolin.books.player.entity

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.Link
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseRelationModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.cards.EpisodeParentModel
import ru.telvolin.books.entity.pojo.common.EpisodeContent

/**
 * Equality and hashing cover all eighteen fields, so two snapshots match only when every value is
 * equal, including the lists and the nullable parent and liveImageUrl.
 */
data class MapEpisodeContent(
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
    override val fileInfo: Link,
    override val publishedTimestamp: Long,
    override val parent: EpisodeParentModel?,
    override val badges: List<BaseBadgeModel>,
    override val relations: List<BaseRelationModel>,
    override val stars: Float,
    override val access: ContentAccessModel,
    override val canSell: Boolean,
) : EpisodeContent
