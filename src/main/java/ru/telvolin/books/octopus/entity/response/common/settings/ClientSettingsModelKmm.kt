/*
 * Bundles five settings groups into one value, with store info keyed by string.
 */
package ru.telvolin.books.octopus.entity.response.common.settings

/**
 * No property has a default, so each must be passed.
 */
data class ClientSettingsModelKmm(
    val api: ApiSettingsModelKmm,
    val application: ApplicationSettingsModelKmm,
    val links: LinksSettingsKmm,
    val androidStores: Map<String, StoreInfoKmm>,
    val sso: SSOSettingsModelKmm,
)
