/*
 * Serializable favorite entry implementing MyContentWithProgress; authors, badges and relations
 * default to empty lists and access defaults to a ContentAccessModel(), so callers may omit them.
 */
package ru.telvolin.books.entity.pojo.book

import java.io.Serializable

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel

/**
 * updatedTime is the only var; data-class equals and hashCode include it, so changing it breaks
 * hash lookups for instances already stored.
 */
data class FavoriteBook(
    override val id: Int,
    override val title: String,
    override val contentType: ContentType,
    override val catalogId: Int,
    override val fileType: FileType,
    override val stars: Float,
    override val authors: List<BasePersonModel> = listOf(),
    override val badges: List<BaseBadgeModel> = listOf(),
    override val relations: List<BaseRelationModel> = listOf(),
    override var updatedTime: Long,
    override val readProgress: Float,
    // в данной модели нет информации по коллекции, downloadsLimit, privacy, rightholder, distributor, erotic16, erotic18
    override val imageUrl: ImageUrlModel,
    override val access: ContentAccessModel = ContentAccessModel(),
    override val liveImageUrl: ImageUrlModel?,
    override val canSell: Boolean
) : MyContentWithProgress, Serializable
