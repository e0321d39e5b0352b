/*
 * Immutable named server-and-path record; data-class equality compares all three strings.
 */
package ru.telvolin.books.octopus.storage.entity.settings

data class EndpointEntity(
    val name: String,
    val server: String,
    val path: String
)
