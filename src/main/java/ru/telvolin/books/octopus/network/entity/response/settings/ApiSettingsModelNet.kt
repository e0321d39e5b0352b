package ru.telvolin.books.octopus.network.entity.response.settings

import kotlinx.serialization.Serializable

/**
 * Набор настроек приложения
 */
@Serializable
data class ApiSettingsModelNet(
    val servers: Map<String, ApplicationServerModelNet> = mapOf(),
    val endpoints: Map<String, EndpointModelNet> = mapOf()
)
