/*
 * Holds the summary of one content item as an immutable data class that implements ContentKmm, so
 * it can be passed wherever that type is expected.
 */
package ru.telvolin.books.octopus.entity.response.cards.common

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
 * As a data class, two instances with equal fields compare equal and hash alike, and copy can
 * change single fields. The author, badge and relation lists default to empty. subType, parentId,
 * numberInParent and canSell may be null.
 */
data class BaseBookModelKmm(
    override val id: Int,
    override val title: String,
    override val contentType: ContentTypeKmm,
    override val subType: ContentSubTypeKmm?,
    override val fileType: FileTypeKmm,
    override val catalogId: Int,
    override val stars: Float,
    override val authors: List<BasePersonModelKmm> = emptyList(),
    override val badges: List<BaseBadgeModelKmm> = emptyList(),
    override val relations: List<BaseRelationModelKmm> = emptyList(),
    val imageUrl: ImageUrlModelKmm,
    override val access: ContentAccessModelKmm,
    val parentId: Int?,
    val numberInParent: Int?,
    override val canSell: Boolean?,
) : ContentKmm
