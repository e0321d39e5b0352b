/*
 * Describes one collection with an integer id, a name and an emoji string.
 */
package ru.telvolin.books.octopus.entity.response.kids

data class KidsCollectionModelKmm(
    val id: Int,
    val name: String,
    val emoji: String
)
