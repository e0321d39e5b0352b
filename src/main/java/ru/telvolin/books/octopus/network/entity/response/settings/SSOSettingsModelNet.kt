package ru.telvolin.books.octopus.network.entity.response.settings

import kotlinx.serialization.Serializable

/**
 * client id, scope и redirect uri для OAuth авторизации
 */
@Serializable
data class SSOSettingsModelNet(
    val clientId: String? = null,
    val scope: List<String>? = null,
    val redirectUrl: String? = null,
)
