/*
 * Describes one client book as an implementation of ContentKmm. It overrides the shared content
 * fields: id, title, type and subtype, catalog, file type, stars, authors, badges, relations, the
 * sale flag and access. It adds fields for the client: readProgress, the update time as both a
 * Long timestamp and a string, an image, and an optional parent id with a position inside that
 * parent.
 */
package ru.telvolin.books.octopus.entity.response.favorites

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
 * Only subType, parentId, numberInParent and canSell may be null, and every other field must be
 * supplied. All fields are read-only vals with no validation, so readProgress and stars accept any
 * Float.
 */
class ClientBookModelKmm(

    override val id: Int,

    override val title: String,

    override val contentType: ContentTypeKmm,

    override val subType: ContentSubTypeKmm?,

    override val catalogId: Int,

    override val fileType: FileTypeKmm,

    override val stars: Float,

    val readProgress: Float,

    val updatedTimestamp: Long,

    val updatedDateTime: String,

    override val authors: List<BasePersonModelKmm>,

    override val badges: List<BaseBadgeModelKmm>,

    override val relations: List<BaseRelationModelKmm>,

    val imageUrl: ImageUrlModelKmm,
    val parentId: Int?,
    val numberInParent: Int?,
    override val canSell: Boolean?,
    override val access: ContentAccessModelKmm
): ContentKmm
