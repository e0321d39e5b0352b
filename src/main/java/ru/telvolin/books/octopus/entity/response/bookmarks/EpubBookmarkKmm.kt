/*
 * EPUB bookmark exposed through StateInput, keeping the content and optional positions but no
 * timestamp.
 */
package ru.telvolin.books.octopus.entity.response.bookmarks

import ru.telvolin.books.octopus.entity.kmm.wish.StateInput
import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubTagPositionModelKmm

data class EpubBookmarkKmm(
    override val id: Int,
    val bookId: Int,
    val text : String,
    val chapterName : String,
    val tagPosition : EpubTagPositionModelKmm?,
    val rootPosition : EpubRootPositionModelKmm?
) : StateInput {
    /**
     * Always returns an empty string; the bookmark's own wording is held in text, not title.
     */
    override val title: String
        get() = ""
}
