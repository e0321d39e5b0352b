/*
 * Immutable named record of scheme, server and path strings, compared field by field.
 */
package ru.telvolin.books.octopus.storage.entity.settings

data class ServerEntity(
    val name: String,
    val scheme: String,
    val server: String,
    val path: String
)
