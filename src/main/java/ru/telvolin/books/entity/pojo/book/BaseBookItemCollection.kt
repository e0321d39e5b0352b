/*
 * Open Content implementation that stores every Content member exactly as passed to its
 * constructor, with no defaults and no computed values. Lists such as authors, badges and
 * relations are kept as given, so an empty list stays empty. Of its fields, liveImageUrl is the
 * only nullable one. Because the class is open, subclasses can add members on top of these stored
 * values.
 */
package ru.telvolin.books.entity.pojo.book

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.common.Content

open class BaseBookItemCollection(
    override val id: Int,
    override val title: String,
    override val contentType: ContentType,
    override val catalogId: Int,
    override val fileType: FileType,
    override val stars: Float,
    override val authors: List<BasePersonModel>,
    override val badges: List<BaseBadgeModel>,
    override val relations: List<BaseRelationModel>,
    override val imageUrl: ImageUrlModel,
    override val access: ContentAccessModel,
    override val liveImageUrl: ImageUrlModel?,
    override val canSell: Boolean
) : Content
