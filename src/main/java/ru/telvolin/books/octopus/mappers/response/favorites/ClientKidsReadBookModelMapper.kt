/*
 * Converts a network read-book record into the shared model, and builds a read-status storage row
 * from that model. It follows the favorite book mapping but also requires clientReadType, and it
 * carries no canSell or access fields.
 */
package ru.telvolin.books.octopus.mappers.response.favorites

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ClientReadTypeKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientKidsReadBookModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toEntity
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientKidsReadBookModelNet
import ru.telvolin.books.octopus.storage.entity.wish.ReadStatusContentEntity
import ru.telvolin.books.octopus.tools.initContentRating

/**
 * Returns null when id, contentType, catalogId, fileType or clientReadType is missing; each inline
 * return null exits the whole function. A missing imageUrl becomes an empty ImageUrlModelKmm.
 */
internal fun ClientKidsReadBookModelNet.toKmm(): ClientKidsReadBookModelKmm? = id?.let {
    ClientKidsReadBookModelKmm(
        id = it,
        title = title,
        contentType = contentType?.toKmm() ?: return null,
        subType = subType?.toKmm(),
        catalogId = catalogId ?: return null,
        fileType = fileType?.toKmm() ?: return null,
        stars = stars.initContentRating(),
        readProgress = readProgress,
        clientReadType = clientReadType?.toKmm() ?: return null,
        updatedTimestamp = updatedTimestamp,
        updatedDateTime = updatedDateTime,
        authors = authors.mapNotNull { it?.toKmm() },
        badges = badges.mapNotNull { it?.toKmm() },
        relations = relations.mapNotNull { it?.toKmm() },
        imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm(),
        parentId = parentId,
        numberInParent = numberInParent,
    )
}

/**
 * The stored status comes from the caller's status argument, not from the model's own
 * clientReadType, so the two can differ. updatedTimestamp becomes updateTime.
 */
internal fun ClientKidsReadBookModelKmm.toEntity(status: ClientReadTypeKmm) = ReadStatusContentEntity(
    id = id,
    updateTime = updatedTimestamp,
    readStatus = status.toEntity()
)
