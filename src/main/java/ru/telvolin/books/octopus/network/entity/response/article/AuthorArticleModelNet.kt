/*
 * Maps a JSON object with name, role and photoUrl keys into nullable fields.
 */
package ru.telvolin.books.octopus.network.entity.response.article

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults make each key optional when decoding.
 */
@Serializable
class AuthorArticleModelNet(
    @SerialName("name")
    val name: String? = null,
    @SerialName("role")
    val role: RoleModelNet? = null,
    @SerialName("photoUrl")
    val photoUrl: String? = null
)
