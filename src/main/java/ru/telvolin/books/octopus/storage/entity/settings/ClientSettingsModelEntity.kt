/*
 * Immutable holder that groups API, store, link, application and sign-on settings; all five parts
 * are required and non-null.
 */
package ru.telvolin.books.octopus.storage.entity.settings

data class ClientSettingsModelEntity(
    val api: ApiSettingsModelEntity,
    val androidStores: Map<String, StoreInfoEntity>,
    val links: List<LinksEntity>,
    val application: ApplicationSettingsModelEntity,
    val sso: SsoDataEntity
)
