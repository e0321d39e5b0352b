/*
 * Moves modification state between the app-side model, the network request enum and the storage
 * entity. App values go out to both network and storage, and storage values come back to the app.
 * No function here reads a network value back. Every mapping pairs NONE, ADDED, UPDATED and
 * DELETED by name.
 */
package ru.telvolin.books.octopus.mappers.request.enum_

import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.network.entity.request.enum_.ModificationStateNet
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity

/**
 * Used when sending state to the server; all four app states have a network constant of the same
 * name.
 */
internal fun ModificationStateKmm.toNet(): ModificationStateNet {
    return when (this) {
        ModificationStateKmm.NONE -> ModificationStateNet.NONE
        ModificationStateKmm.ADDED -> ModificationStateNet.ADDED
        ModificationStateKmm.UPDATED -> ModificationStateNet.UPDATED
        ModificationStateKmm.DELETED -> ModificationStateNet.DELETED
    }
}

/**
 * Used when writing to storage; pairs with toKmm below so that any state survives a write and read
 * unchanged.
 */
internal fun ModificationStateKmm.toEntity(): ModificationStateEntity {
    return when (this) {
        ModificationStateKmm.NONE -> ModificationStateEntity.NONE
        ModificationStateKmm.ADDED -> ModificationStateEntity.ADDED
        ModificationStateKmm.UPDATED -> ModificationStateEntity.UPDATED
        ModificationStateKmm.DELETED -> ModificationStateEntity.DELETED
    }
}

/**
 * The reverse of toEntity: a stored ADDED, for example, comes back as ModificationStateKmm.ADDED,
 * keeping the round trip lossless.
 */
internal fun ModificationStateEntity.toKmm(): ModificationStateKmm {
    return when (this) {
        ModificationStateEntity.NONE -> ModificationStateKmm.NONE
        ModificationStateEntity.ADDED -> ModificationStateKmm.ADDED
        ModificationStateEntity.UPDATED -> ModificationStateKmm.UPDATED
        ModificationStateEntity.DELETED -> ModificationStateKmm.DELETED
    }
}
