/*
 * Implements the Content interface for a book shown in a pile. Every constructor property
 * overrides a Content member except pileBookInfo, which is extra pile data this type adds.
 */
package ru.telvolin.books.entity.pojo.feed

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseBadgeModel
import ru.telvolin.books.entity.pojo.book.BaseRelationModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.common.Content

/**
 * As a data class, its equals, hashCode and copy cover all fourteen constructor properties,
 * pileBookInfo included. liveImageUrl may be null, but imageUrl is always required.
 */
data class BasePileBookModel(
    override val authors: List<BasePersonModel>,
    override val badges: List<BaseBadgeModel>,
    override val catalogId: Int,
    override val contentType: ContentType,
    override val fileType: FileType,
    override val id: Int,
    val pileBookInfo: PileBookInfoModel,
    override val relations: List<BaseRelationModel>,
    override val stars: Float,
    override val title: String,
    override val imageUrl: ImageUrlModel,
    override val access: ContentAccessModel,
    override val liveImageUrl: ImageUrlModel?,
    override val canSell: Boolean
) : Content
