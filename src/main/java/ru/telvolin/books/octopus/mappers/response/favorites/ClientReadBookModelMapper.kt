/*
 * Converts a network read-book record into the shared model, and that model into a read-status
 * storage entity. The network mapping rejects records missing any of five key fields. It hands
 * nested parts to the toKmm mappers of the access, base, book, enum and person packages and fills
 * gaps with defaults. The storage mapping keeps only the id, the update timestamp and a status
 * supplied by the caller, converted with the enum toEntity mapper.
 */
package ru.telvolin.books.octopus.mappers.response.favorites

import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ClientReadTypeKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientReadBookModelKmm
import ru.telvolin.books.octopus.mappers.response.access.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toEntity
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientReadBookModelNet
import ru.telvolin.books.octopus.storage.entity.wish.ReadStatusContentEntity
import ru.telvolin.books.octopus.tools.initContentRating

/**
 * Преобразовывает сетевую модель ClientReadBookModelNet в KMM модель ClientReadBookModelKmm.
 */
internal fun ClientReadBookModelNet.toKmm(): ClientReadBookModelKmm? {
    // Each required field is unwrapped in turn, and the first null returns null, so a record is
    // rejected rather than built with gaps.
    val internalId = id ?: return null
    val internalContentType = contentType ?: return null
    val internalCatalogId = catalogId ?: return null
    val internalFileType = fileType ?: return null
    val internalClientReadType = clientReadType ?: return null
    // Optional fields pass through unchanged, and list elements whose own mapping returns null are
    // dropped. A missing image or access block becomes a default-constructed model.
    return ClientReadBookModelKmm(
        internalId,
        title,
        internalContentType.toKmm(),
        subType?.toKmm(),
        internalCatalogId,
        internalFileType.toKmm(),
        stars.initContentRating(),
        readProgress,
        internalClientReadType.toKmm(),
        updatedTimestamp,
        updatedDateTime,
        authors.mapNotNull { it.toKmm() },
        badges.mapNotNull { it.toKmm() },
        relations.mapNotNull { it.toKmm() },
        isPreview,
        imageUrl?.toKmm() ?: ImageUrlModelKmm(),
        parentId,
        numberInParent,
        access?.toKmm() ?: ContentAccessModelKmm(),
        canSell
    )
}

/**
 * Преобразует ClientReadBookModelKmm в ReadStatusContentEntity.
 */
internal fun ClientReadBookModelKmm.toEntity(
    status: ClientReadTypeKmm
) = ReadStatusContentEntity(
    id,
    updatedTimestamp,
    status.toEntity()
)
