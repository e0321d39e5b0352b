/*
 * Describes a genre by id, name and emoji; as a plain class it compares by identity.
 */
package ru.telvolin.books.octopus.entity.response.kids

class KidsGenreModelKmm(
    val id: Int,
    val name: String,
    val emoji: String
)
