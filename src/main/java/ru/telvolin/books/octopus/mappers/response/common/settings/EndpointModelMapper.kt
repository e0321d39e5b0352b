/*
 * Converts endpoint descriptions between the storage, network and shared models. The storage field
 * path maps to endpoint.
 */
package ru.telvolin.books.octopus.mappers.response.common.settings

import ru.telvolin.books.octopus.entity.response.common.settings.EndpointModelKmm
import ru.telvolin.books.octopus.network.entity.response.settings.EndpointModelNet
import ru.telvolin.books.octopus.storage.entity.settings.EndpointEntity

internal fun EndpointEntity.toKmm() = EndpointModelKmm(
    server = server,
    endpoint = path,
)

public fun EndpointModelNet.toKmm(): EndpointModelKmm? {
    // Gives null if server or endpoint is missing, so the API settings mapper skips that entry.
    return EndpointModelKmm(
        server = server ?: return null,
        endpoint = endpoint ?: return null,
    )
}

internal fun EndpointModelKmm.toNet() = EndpointModelNet(
    server = server,
    endpoint = endpoint,
)
