/*
 * Groups the client settings sections (API, links, Android stores mapped by string key,
 * application and SSO); each section is nullable and stays null when its key is absent on
 * decoding.
 */
package ru.telvolin.books.octopus.network.entity.response.settings

import kotlinx.serialization.Serializable

@Serializable
data class ClientSettingsModelNet(
    val api: ApiSettingsModelNet? = null,
    val links: LinksSettingsNet? = null,
    val androidStores: Map<String, StoreInfoNet>? = null,
    val application: ApplicationSettingsModelNet? = null,
    val sso: SSOSettingsModelNet? = null
)
