/*
 * Data record of a content item that implements Content with id, type, rating, authors, badges,
 * relations, images, access and a sale flag. Read progress and update time are private, yet as
 * data class fields they still count in equals, hashCode, toString and copy.
 */
package ru.telvolin.books.entity.pojo.book.purchased

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseRelationModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.common.Content

/**
 * liveImageUrl is the only nullable field, so every list and other reference must be given at
 * construction.
 */
data class PurchasedContentModel(
    override val id: Int,
    override val title: String,
    override val contentType: ContentType,
    override val catalogId: Int,
    override val fileType: FileType,
    override val stars: Float,
    private val readProgress: Float,
    private val updatedTimestamp: Long,
    private val updatedDateTime: String,
    override val authors: List<BasePersonModel>,
    override val badges: List<BaseBadgeModel>,
    override val relations: List<BaseRelationModel>,
    override val imageUrl: ImageUrlModel,
    override val access: ContentAccessModel,
    override val liveImageUrl: ImageUrlModel?,
    override val canSell: Boolean
) : Content
