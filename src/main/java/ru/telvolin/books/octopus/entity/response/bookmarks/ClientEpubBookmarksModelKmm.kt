/*
 * Data class for a stored EPUB bookmark: its book, update time, text, chapter name and two
 * optional positions.
 */
package ru.telvolin.books.octopus.entity.response.bookmarks

import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubTagPositionModelKmm

data class ClientEpubBookmarksModelKmm (
    val id : Int,
    val bookId : Int,
    val updatedTimestamp : Long,
    val text : String,
    val chapterName : String,
    val tagPosition : EpubTagPositionModelKmm?,
    val rootPosition : EpubRootPositionModelKmm?
)
