/*
 * Translates the shared read status to the network save type, and to and from the stored status.
 * The JvmName sets the class name that Java callers see for these functions.
 */
@file:JvmName("ReadStatusModificationKmmKt")

package ru.telvolin.books.octopus.mappers.kmm.wish

import ru.telvolin.books.octopus.entity.kmm.wish.ReadStatusKmm
import ru.telvolin.books.octopus.network.entity.response.enums.SaveClientReadTypeNet
import ru.telvolin.books.octopus.storage.entity.wish.ReadStatusEntity

internal fun ReadStatusKmm.toNet(): SaveClientReadTypeNet {
    return when (this) {
        ReadStatusKmm.NONE -> SaveClientReadTypeNet.NONE
        // The reading state maps to the network READ constant, while the other two keep the same
        // name.
        ReadStatusKmm.READING -> SaveClientReadTypeNet.READ
        ReadStatusKmm.DONE -> SaveClientReadTypeNet.DONE
    }
}

/**
 * The two storage conversions are exact inverses, so a status survives a save and reload
 * unchanged.
 */
internal fun ReadStatusKmm.toEntity(): ReadStatusEntity {
    return when (this) {
        ReadStatusKmm.NONE -> ReadStatusEntity.NONE
        ReadStatusKmm.READING -> ReadStatusEntity.READING
        ReadStatusKmm.DONE -> ReadStatusEntity.DONE
    }
}

internal fun ReadStatusEntity.toKmm(): ReadStatusKmm {
    return when (this) {
        ReadStatusEntity.NONE -> ReadStatusKmm.NONE
        ReadStatusEntity.READING -> ReadStatusKmm.READING
        ReadStatusEntity.DONE -> ReadStatusKmm.DONE
    }
}
