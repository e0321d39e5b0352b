/*
 * Decoded kids genre for kotlinx.serialization; each field defaults to null, so missing JSON keys
 * still decode.
 */
package ru.telvolin.books.octopus.network.entity.response.kids

import kotlinx.serialization.Serializable

@Serializable
class KidsGenreModelNet(
    val id: Int? = null,
    val name: String? = null,
    val emoji: String? = null
)
