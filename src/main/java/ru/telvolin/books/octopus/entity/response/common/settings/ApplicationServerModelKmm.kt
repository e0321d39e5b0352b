/*
 * Holds a server address split into separate scheme, server and path strings.
 */
package ru.telvolin.books.octopus.entity.response.common.settings

data class ApplicationServerModelKmm(
    val scheme: String,
    val server: String,
    val path: String,
)
