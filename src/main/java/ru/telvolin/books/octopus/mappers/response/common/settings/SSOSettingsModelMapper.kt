/*
 * Converts the scope, redirect URL and client id settings between network, shared and storage
 * models, with the shared model in the middle.
 */
package ru.telvolin.books.octopus.mappers.response.common.settings

import ru.telvolin.books.octopus.entity.response.common.settings.SSOSettingsModelKmm
import ru.telvolin.books.octopus.network.entity.response.settings.SSOSettingsModelNet
import ru.telvolin.books.octopus.storage.entity.settings.SsoDataEntity

/**
 * Returns null as soon as any of the three network fields is null, so callers get either a
 * complete model or none.
 */
fun SSOSettingsModelNet.toKmm(): SSOSettingsModelKmm? { return SSOSettingsModelKmm(
    scope = scope ?: return null,
    redirectUrl = redirectUrl ?: return null,
    clientId = clientId ?: return null
) }

fun SsoDataEntity.toKmm() = SSOSettingsModelKmm(
    clientId = clientId,
    scope = scopes.split(", "),
    redirectUrl = redirectUrl
)

/**
 * Scopes are joined with joinToString's default ", " separator, which is the same separator the
 * entity reader splits on, so ["a", "b"] is stored as "a, b" and reads back as ["a", "b"].
 */
fun SSOSettingsModelKmm.toEntity() = SsoDataEntity(
    clientId = clientId,
    scopes = scope.joinToString(),
    redirectUrl = redirectUrl
)
