/*
 * Converts a network favorite collection into the shared model, and that model into a wish storage
 * row. Books use the same row type.
 */
package ru.telvolin.books.octopus.mappers.response.favorites

import ru.telvolin.books.octopus.entity.response.base.PileImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientCollectionModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientCollectionModelNet
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.wish.WishEntity

/**
 * A missing id is the only case that returns null. A null imageUrl becomes an empty
 * PileImageUrlModelKmm, and the other fields pass through as received.
 */
internal fun ClientCollectionModelNet.toKmm(): ClientCollectionModelKmm? = id?.let {
    ClientCollectionModelKmm(
        id = it,
        name = name,
        description = description,
        contentTypeId = contentTypeId,
        emoji = emoji,
        booksCount = booksCount,
        updatedDateTime = updatedDateTime,
        updatedTimestamp = updatedTimestamp,
        imageUrl = imageUrl?.toKmm() ?: PileImageUrlModelKmm(),
    )
}

/**
 * Only id and updatedTimestamp are stored, with modification state NONE.
 */
internal fun ClientCollectionModelKmm.toEntity() = WishEntity(
    id = id,
    updateTime = updatedTimestamp,
    modificationState = ModificationStateEntity.NONE
)
