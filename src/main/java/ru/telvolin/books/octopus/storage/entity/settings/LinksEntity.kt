/*
 * Immutable name-to-URL pair; both strings are non-null and compared by value.
 */
package ru.telvolin.books.octopus.storage.entity.settings

data class LinksEntity(
    val name: String,
    val url: String
)
