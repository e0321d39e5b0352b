/*
 * Maps wish records between the shared model, the storage WishEntity and the network common save
 * request; id and update time are copied, and the modification state is converted by the enum
 * mappers in each direction.
 */
package ru.telvolin.books.octopus.mappers.request.favorites

import ru.telvolin.books.octopus.mappers.request.enum_.toEntity
import ru.telvolin.books.octopus.mappers.request.enum_.toKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toNet
import ru.telvolin.books.octopus.network.entity.request.favorites.SaveFavoriteCommonModelNet
import ru.telvolin.books.octopus.storage.entity.wish.WishEntity

/**
 * The update time is sent under the name updatedTimestamp.
 */
internal fun WishContentKmm.toNet() = SaveFavoriteCommonModelNet(
    id = id,
    updatedTimestamp = updateTime,
    modificationState = modificationState.toNet(),
)

internal fun WishContentKmm.toEntity() = WishEntity(
    id = id,
    updateTime = updateTime,
    modificationState = modificationState.toEntity(),
)

internal fun WishEntity.toKmm() = WishContentKmm(
    id = id,
    updateTime = updateTime,
    modificationState = modificationState.toKmm(),
)
