/*
 * Preferences model of a server host, holding the URL and numeric id copied from a ServerHost.
 */
package ru.telvolin.books.settings.entities

import ru.telvolin.books.entity.pojo.server.ServerHost

/** РЕ-модель адреса сервера */
data class PrefsServerHost(
    val url: String,
    val id: Int
) : PrefsEntity {
    constructor(serverHost: ServerHost) : this(serverHost.url, serverHost.id)
}
