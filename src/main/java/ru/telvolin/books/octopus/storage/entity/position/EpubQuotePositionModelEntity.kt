/*
 * Marks a quote's span by its start and end tag positions.
 */
package ru.telvolin.books.octopus.storage.entity.position

import kotlinx.serialization.Serializable

/**
 * The serialization plugin needs a serializer for EpubTagPositionModelEntity too, or this fails to
 * compile.
 */
@Serializable
data class EpubQuotePositionModelEntity(
    val start: EpubTagPositionModelEntity,
    val end: EpubTagPositionModelEntity
)
