/*
 * Holds one quote from a book to be saved as a favorite, with its highlight style and optional
 * positions in the text.
 */
package ru.telvolin.books.octopus.entity.request.favorites

import ru.telvolin.books.octopus.entity.kmm.quotes.HighlightStyleKmm
import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.entity.response.position.EpubQuotePositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm

/**
 * Not a data class, so equality is by reference; id defaults to null.
 */
class SaveFavoriteQuoteModelKmm(
    val id: Int? = null,
    val text: String,
    val userText: String?,
    val bookId: Int,
    val updatedTimestamp: Long,
    val modificationState: ModificationStateKmm,
    val tagPosition: EpubQuotePositionModelKmm?,
    val rootPosition: EpubRootPositionModelKmm?,
    val highlightStyle: HighlightStyleKmm,
)
