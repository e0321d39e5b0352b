/*
 * Bundles a highlighted quote with details of its source content and its EPUB positions, and meets
 * StateInput by deriving a title of at most TITLE_LENGTH characters from the quote text.
 */
package ru.telvolin.books.octopus.entity.kmm.quotes

import ru.telvolin.books.octopus.entity.kmm.wish.StateInput
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentSubTypeKmm
import ru.telvolin.books.octopus.entity.response.enums.ContentTypeKmm
import ru.telvolin.books.octopus.entity.response.position.EpubQuotePositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm

//here quote used as highlight
data class QuoteFullKmm(
    override val id: Int,
    val contentId: Int,
    val contentTitle: String,
    val text: String,
    val userText: String?,
    val authors: List<QuoteAuthorModelKmm>,
    val contentType: ContentTypeKmm,
    val subType: ContentSubTypeKmm?,
    val catalogId: Int,
    val imageUrl: ImageUrlModelKmm,
    val tagPosition: EpubQuotePositionModelKmm?,
    val rootPosition: EpubRootPositionModelKmm?,
    val highlightStyle: HighlightStyleKmm
) : StateInput {
    /**
     * Longer text is cut to TITLE_LENGTH - 1 characters plus an ellipsis, so the result is exactly
     * TITLE_LENGTH long: a 20-character text gives its first 11 characters and "…", while text of
     * 12 characters or fewer passes through unchanged.
     */
    override val title: String get() = if (text.length > TITLE_LENGTH) text.substring(0, TITLE_LENGTH - 1) + "…" else text

    companion object {

        /**
         * Maximum title length, counting the ellipsis.
         */
        private const val TITLE_LENGTH = 12
    }
}
