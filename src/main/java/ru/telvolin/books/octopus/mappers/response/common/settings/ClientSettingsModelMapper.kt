/*
 * Builds the combined client settings from their api, application, links, store and SSO parts, and
 * passes each part to its own mapper. The storage mappings convert every part with no checks. The
 * network mapping gives no result when api is absent and uses default models for the other absent
 * parts.
 */
package ru.telvolin.books.octopus.mappers.response.common.settings

import ru.telvolin.books.octopus.entity.response.common.settings.ApplicationSettingsModelKmm
import ru.telvolin.books.octopus.entity.response.common.settings.ClientSettingsModelKmm
import ru.telvolin.books.octopus.entity.response.common.settings.LinksSettingsKmm
import ru.telvolin.books.octopus.entity.response.common.settings.SSOSettingsModelKmm
import ru.telvolin.books.octopus.network.entity.response.settings.ClientSettingsModelNet
import ru.telvolin.books.octopus.storage.entity.settings.ClientSettingsModelEntity

@Deprecated(message = "Remove it in future")
public fun ClientSettingsModelEntity.toKmm(): ClientSettingsModelKmm {
    val apiConverted = api.toKmm()
    val applicationConverted = application.toKmm()
    val linksConverted = links.toKmm()
    // Each store is converted by value and keeps its key.
    val stores = androidStores.mapValues { it.value.toKmm() }
    val sso = sso.toKmm()
    return ClientSettingsModelKmm(
        api = apiConverted,
        application = applicationConverted,
        links = linksConverted,
        androidStores = stores,
        sso = sso,
    )
}

@Deprecated(message = "Remove it in future")
public fun ClientSettingsModelKmm.toEntity(): ClientSettingsModelEntity {
    val apiConverted = api.toEntity()
    val applicationConverted = application.toEntity()
    val linksConverted = links.toEntity()
    val stores = androidStores.mapValues { it.value.toEntity() }
    val sso = sso.toEntity()

    // Arguments are named, so their order, which differs from the shared model above, does not
    // matter.
    return ClientSettingsModelEntity(
        api = apiConverted,
        androidStores = stores,
        links = linksConverted,
        application = applicationConverted,
        sso = sso,
    )
}

/**
 * Returns null only when api is absent. An api block with broken servers or endpoints still
 * passes, because its mapper drops those entries.
 */
public fun ClientSettingsModelNet.toKmm(): ClientSettingsModelKmm? {
    return ClientSettingsModelKmm(
        api = api?.toKmm() ?: return null,
        application = application?.toKmm() ?: ApplicationSettingsModelKmm(),
        links = links?.toKmm() ?: LinksSettingsKmm(),
        androidStores = androidStores?.mapValues { it.value.toKmm() } ?: emptyMap(),
        sso = sso?.toKmm() ?: SSOSettingsModelKmm(),
    )
}
