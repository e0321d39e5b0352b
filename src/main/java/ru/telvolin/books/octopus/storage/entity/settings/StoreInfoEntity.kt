/*
 * Immutable package-id and URL pair, stored as the map values of
 * ClientSettingsModelEntity.androidStores.
 */
package ru.telvolin.books.octopus.storage.entity.settings

data class StoreInfoEntity(
    val packageId: String,
    val url: String
)
