/*
 * Describes one book in a kids' reading list. It carries the same core fields as
 * ClientBookModelKmm but does not implement ContentKmm and has no canSell or access. It adds
 * clientReadType, which marks the book as READ or DONE.
 */
package ru.telvolin.books.octopus.entity.response.favorites

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseBadgeModelKmm
import ru.telvolin.books.octopus.entity.response.common.book.BaseRelationModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ClientReadTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.FileTypeKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm

/**
 * Only subType, parentId and numberInParent may be null. readProgress is an unchecked Float that
 * the code does not tie to clientReadType.
 */
class ClientKidsReadBookModelKmm(

    val id: Int,

    val title: String,

    val contentType: ContentTypeKmm,

    val subType: ContentSubTypeKmm?,

    val catalogId: Int,

    val fileType: FileTypeKmm,

    val stars: Float,

    val readProgress: Float,

    val clientReadType: ClientReadTypeKmm,

    val updatedTimestamp: Long,

    val updatedDateTime: String,

    val authors: List<BasePersonModelKmm>,

    val badges: List<BaseBadgeModelKmm>,

    val relations: List<BaseRelationModelKmm>,

    val imageUrl: ImageUrlModelKmm,

    val parentId: Int?,

    val numberInParent: Int?
)
