/*
 * Carries a favorite book's catalog and display data, plus a flag saying whether it is a fragment.
 * It implements MyContentWithProgress, so it can be sorted by update time together with other
 * content.
 */
package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel

/**
 * updatedTime is the only var. Because it is a constructor property, changing it also changes
 * equals and hashCode, so an instance stored in a hash set or map should not be mutated.
 * isFragment is the only property not inherited from an interface.
 */
public data class FavoriteBookWithFragmentInfo(
    override val id: Int,
    override val title: String,
    override val contentType: ContentType,
    override val catalogId: Int,
    override val fileType: FileType,
    override val stars: Float,
    override val authors: List<BasePersonModel>,
    override val badges: List<BaseBadgeModel>,
    override val relations: List<BaseRelationModel>,
    override var updatedTime: Long,
    override val readProgress: Float,
    override val imageUrl: ImageUrlModel,
    override val access: ContentAccessModel,
    override val liveImageUrl: ImageUrlModel?,
    val isFragment: Boolean,
    override val canSell: Boolean,
) : MyContentWithProgress, Serializable
