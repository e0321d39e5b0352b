/*
 * Serializable model with an optional id and text and background color strings; every field
 * defaults to null.
 */
package ru.telvolin.books.octopus.network.entity.response.feed.skins

import kotlinx.serialization.Serializable

@Serializable
data class PileSkinModelNet(
    val id: Int? = null,
    val textColor: String? = null,
    val backgroundColor: String? = null
)
