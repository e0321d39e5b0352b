/*
 * Converts read-status records between the shared model, the storage entity and the network save
 * request; the id and update time pass through unchanged, and only the status goes through the
 * enum mappers.
 */
package ru.telvolin.books.octopus.mappers.request.favorites

import ru.telvolin.books.octopus.entity.kmm.wish.ReadStatusKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.ReadStatusModificationKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.toEntity
import ru.telvolin.books.octopus.mappers.kmm.wish.toKmm
import ru.telvolin.books.octopus.mappers.kmm.wish.toNet
import ru.telvolin.books.octopus.network.entity.request.favorites.SaveFavoriteReadBookModelNet
import ru.telvolin.books.octopus.storage.entity.wish.ReadStatusContentEntity

/**
 * The update time is sent as updatedTimestamp and the status as clientReadType.
 */
internal fun ReadStatusContentKmm.toNet() = SaveFavoriteReadBookModelNet(
    id = id,
    updatedTimestamp = updateTime,
    clientReadType = readStatus.toNet(),
)

internal fun ReadStatusContentKmm.toEntity() = ReadStatusContentEntity(
    id = id,
    updateTime = updateTime,
    readStatus = readStatus.toEntity(),
)

internal fun ReadStatusContentEntity.toKmm() = ReadStatusContentKmm(
    id = id,
    updateTime = updateTime,
    readStatus = readStatus.toKmm(),
)

/**
 * False for a null receiver; true only when the status equals READING, so a DONE status gives
 * false here.
 */
internal fun ReadStatusModificationKmm?.isRead() = this?.takeIf { it.readStatus == ReadStatusKmm.READING } != null

internal fun ReadStatusModificationKmm?.isDone() = this?.takeIf { it.readStatus == ReadStatusKmm.DONE } != null
