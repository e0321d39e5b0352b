/*
 * A quote's start and end tag positions; absent JSON keys decode as null.
 */
package ru.telvolin.books.octopus.network.entity.response.position

import kotlinx.serialization.Serializable

@Serializable
data class EpubQuotePositionModelNet(
    val startPosition: EpubTagPositionModelNet? = null,
    val endPosition: EpubTagPositionModelNet? = null,
)
