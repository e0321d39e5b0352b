/*
 * Holds a server, path and scheme from a settings response; each field defaults to null when its
 * key is absent on decoding.
 */
package ru.telvolin.books.octopus.network.entity.response.settings

import kotlinx.serialization.Serializable

@Serializable
data class ApplicationServerModelNet(
    val server: String? = null,
    val path: String? = null,
    val scheme: String? = null
)
