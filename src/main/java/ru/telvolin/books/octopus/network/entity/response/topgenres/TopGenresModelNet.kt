/*
 * Serializable response holding optional top genre items, title and description; every field
 * defaults to null, so missing keys still decode.
 */
package ru.telvolin.books.octopus.network.entity.response.topgenres

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.feed.BaseTopGenreModelNet

@Serializable
data class TopGenresModelNet(
    val items: List<BaseTopGenreModelNet>? = null,
    val title: String? = null,
    val description: String? = null
)
