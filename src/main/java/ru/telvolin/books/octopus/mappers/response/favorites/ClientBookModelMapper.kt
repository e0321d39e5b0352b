/*
 * Turns a network favorite book into the shared book model, and that model into a wish storage
 * row. The conversion returns null instead of throwing when a required field is missing, which
 * lets the list mappers drop such books with mapNotNull. Optional parts fall back to empty
 * defaults rather than null.
 */
package ru.telvolin.books.octopus.mappers.response.favorites

import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientBookModelKmm
import ru.telvolin.books.octopus.mappers.response.access.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientBookModelNet
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.wish.WishEntity
import ru.telvolin.books.octopus.tools.initContentRating

/**
 * Returns null when id, contentType, catalogId or fileType is missing. Each return null exits the
 * whole function, not just the lambda, because let is inline. Null entries in authors, badges and
 * relations are skipped.
 */
internal fun ClientBookModelNet.toKmm(): ClientBookModelKmm? = id?.let {
    ClientBookModelKmm(
        id = it,
        title = title,
        contentType = contentType?.toKmm() ?: return null,
        subType = subType?.toKmm(),
        catalogId = catalogId ?: return null,
        fileType = fileType?.toKmm() ?: return null,
        stars = stars.initContentRating(),
        readProgress = readProgress,
        updatedTimestamp = updatedTimestamp,
        updatedDateTime = updatedDateTime,
        authors = authors.mapNotNull { it?.toKmm() },
        badges = badges.mapNotNull { it?.toKmm() },
        relations = relations.mapNotNull { it?.toKmm() },
        imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm(),
        parentId = parentId,
        numberInParent = numberInParent,
        canSell = canSell,
        access = access?.toKmm() ?: ContentAccessModelKmm()
    )
}

/**
 * Only id and updatedTimestamp are kept, and the row starts in modification state NONE.
 */
internal fun ClientBookModelKmm.toEntity() = WishEntity(
    id = id,
    updateTime = updatedTimestamp,
    modificationState = ModificationStateEntity.NONE
)
