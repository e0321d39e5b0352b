/*
 * Converts server descriptions between the network, storage and shared models. Only the
 * network-to-shared direction can fail: it returns null when scheme, server or path is missing.
 */
package ru.telvolin.books.octopus.mappers.response.common.settings

import ru.telvolin.books.octopus.entity.response.common.settings.ApplicationServerModelKmm
import ru.telvolin.books.octopus.network.entity.response.settings.ApplicationServerModelNet
import ru.telvolin.books.octopus.storage.entity.settings.ServerEntity

public fun ApplicationServerModelNet.toKmm(): ApplicationServerModelKmm? {
    // Each elvis return leaves the whole function, so one absent field gives null instead of a
    // partly filled model, and the API settings mapper then drops that server entry.
    return ApplicationServerModelKmm(
        scheme = scheme ?: return null,
        server = server ?: return null,
        path = path ?: return null,
    )
}

internal fun ServerEntity.toKmm() = ApplicationServerModelKmm(
    scheme = scheme,
    server = server,
    path = path,
)

internal fun ApplicationServerModelKmm.toNet() = ApplicationServerModelNet(
    scheme = scheme,
    server = server,
    path = path,
)
