package ru.telvolin.books.octopus.network.entity.response.settings

import kotlinx.serialization.Serializable

/**
 * [server] - хост конкретного сервера
 * [endpoint] - конкретный путь
 */
@Serializable
data class EndpointModelNet(
    val server: String? = null,
    val endpoint: String? = null
)
