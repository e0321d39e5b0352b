/*
 * Serializable wrapper for a list of content updates; items has no default, so decoding fails
 * without it.
 */
package ru.telvolin.books.octopus.network.entity.response.updates

import kotlinx.serialization.Serializable

@Serializable
data class ContentListUpdatesModelNet(
    val items: List<ContentUpdatesModelNet>
)
