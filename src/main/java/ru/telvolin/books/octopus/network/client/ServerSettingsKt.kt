/*
 * Maps a nullable UrlInfo or ApplicationServerModelNet to ServerSettings, using https,
 * books.example and an empty path when the receiver or a field is null.
 */
@file:JvmName("ServerSettingsKt")

package ru.telvolin.books.octopus.network.client

import ru.telvolin.books.octopus.network.UrlInfo
import ru.telvolin.books.octopus.network.entity.response.settings.ApplicationServerModelNet

/**
 * These fallbacks repeat the ServerSettings defaults, so change both together.
 */
fun UrlInfo?.toServerSettings(): ServerSettings {
    return ServerSettings(
        scheme = this?.scheme ?: "https",
        host = this?.server ?: "books.example",
        path = this?.serverPath ?: ""
    )
}

fun ApplicationServerModelNet?.toServerSettings(): ServerSettings {
    return ServerSettings(
        scheme = this?.scheme ?: "https",
        host = this?.server ?: "books.example",
        path = this?.path ?: ""
    )
}
