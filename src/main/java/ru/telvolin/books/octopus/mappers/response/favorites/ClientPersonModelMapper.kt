/*
 * Converts a favourite person from the network into Kmm, and from Kmm into a wish storage row.
 */
package ru.telvolin.books.octopus.mappers.response.favorites

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.favorites.ClientPersonModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientPersonModelNet
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.wish.WishEntity

public fun ClientPersonModelNet.toKmm(): ClientPersonModelKmm? {
    // A person without an id is dropped, and a missing image becomes an empty ImageUrlModelKmm.
    return if (id == null) null
    else ClientPersonModelKmm(
        id = id,
        name = name,
        updatedTimestamp = updatedTimestamp,
        updatedDateTime = updatedDateTime,
        booksCount = booksCount,
        imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm(),
    )
}

/**
 * Only the id and the update timestamp are stored, with state NONE. Name, book count, date-time
 * and image are lost, so this row cannot rebuild a full person.
 */
public fun ClientPersonModelKmm.toEntity(): WishEntity {
    return WishEntity(
        id = id,
        updateTime = updatedTimestamp,
        modificationState = ModificationStateEntity.NONE
    )
}
