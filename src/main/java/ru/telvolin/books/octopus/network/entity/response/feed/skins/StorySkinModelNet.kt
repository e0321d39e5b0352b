/*
 * Story text and background colour strings; absent payload fields decode to null.
 */
package ru.telvolin.books.octopus.network.entity.response.feed.skins

import kotlinx.serialization.Serializable

@Serializable
data class StorySkinModelNet(
    val textColor: String? = null,
    val backgroundColor: String? = null
)
