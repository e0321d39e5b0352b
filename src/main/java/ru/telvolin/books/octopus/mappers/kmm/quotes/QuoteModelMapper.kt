/*
 * Builds the read-only KMM quote from a stored quote entity. It copies identifiers, text and
 * timestamp as they are and converts optional positions and the highlight style.
 */
package ru.telvolin.books.octopus.mappers.kmm.quotes

import ru.telvolin.books.octopus.entity.kmm.quotes.QuoteModelKmm
import ru.telvolin.books.octopus.mappers.response.position.toKmm
import ru.telvolin.books.octopus.storage.entity.quotes.QuoteEntity

public fun QuoteEntity.toGetKmm(): QuoteModelKmm =
    QuoteModelKmm(
        id = id,
        contentId = contentId,
        text = text,
        userText = userText,
        updateTimeStamp = updateTimeStamp,
        tagPosition = tagPosition?.toKmm(),
        rootPosition = rootPosition?.toKmm(),
        highlightStyle = highlightStyle.toKmm()
    )
