package ru.telvolin.books.octopus.entity.response.feed

import ru.telvolin.books.octopus.entity.kmm.content.ContentKmm
import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseBadgeModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseRelationModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm

/**
 * Краткая информация по книге
 *
 */
data class BasePileBookModelKmm(
    override val authors: List<BasePersonModelKmm>,
    override val badges: List<BaseBadgeModelKmm>,
    override val catalogId: Int,
    override val contentType: ContentTypeKmm,
    override val subType: ContentSubTypeKmm?,
    override val fileType: FileTypeKmm,
    override val id: Int,
    val imageUrl: ImageUrlModelKmm,
    val pileBookInfo: PileBookInfoModelKmm,
    override val relations: List<BaseRelationModelKmm>,
    override val stars: Float,
    override val title: String,
    override val access: ContentAccessModelKmm,
    val parentId: Int?,
    val numberInParent: Int?,
    val liveImageUrl: ImageUrlModelKmm?,
    override val canSell: Boolean?
) : ContentKmm
