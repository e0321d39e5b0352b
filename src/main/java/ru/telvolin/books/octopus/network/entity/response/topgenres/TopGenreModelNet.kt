/*
 * Holds one top-genre entry decoded with kotlinx.serialization, carrying display text, colour,
 * image and a list of feed items.
 */
package ru.telvolin.books.octopus.network.entity.response.topgenres

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.base.ImageUrlModelNet
import ru.telvolin.books.octopus.network.entity.response.feed.FeedItemModelNet

/**
 * Every field defaults to null, so keys missing from the input decode to null instead of failing.
 */
@Serializable
data class TopGenreModelNet(
    val topGenreId: Int? = null,
    val theme: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val backgroundColor: String? = null,
    val imageUrl: ImageUrlModelNet? = null,
    val items: List<FeedItemModelNet>? = null
)
