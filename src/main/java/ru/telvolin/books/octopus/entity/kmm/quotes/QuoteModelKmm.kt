/*
 * Holds one quote record with its user note, update timestamp, optional EPUB positions and
 * highlight style, without QuoteFullKmm's source-content details or derived title.
 */
package ru.telvolin.books.octopus.entity.kmm.quotes

import ru.telvolin.books.octopus.entity.response.position.EpubQuotePositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm

data class QuoteModelKmm(
    val id: Int,
    val contentId: Int,
    val text: String,
    val userText: String?,
    val updateTimeStamp: Long,
    val tagPosition: EpubQuotePositionModelKmm?,
    val rootPosition: EpubRootPositionModelKmm?,
    val highlightStyle: HighlightStyleKmm
)
