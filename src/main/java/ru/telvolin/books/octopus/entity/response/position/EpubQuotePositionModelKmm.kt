/*
 * Marks a span by a start and an end tag position, both non-null.
 */
package ru.telvolin.books.octopus.entity.response.position

data class EpubQuotePositionModelKmm(
    val startPosition: EpubTagPositionModelKmm,
    val endPosition: EpubTagPositionModelKmm,
)
