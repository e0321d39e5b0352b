/*
 * Holds one PDF bookmark as a kotlinx.serialization request body, placing it by page and offset
 * rather than by the tag and root positions of the EPUB model.
 */
package ru.telvolin.books.octopus.network.entity.request.bookmarks

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.request.enum_.ModificationStateNet
import ru.telvolin.books.octopus.network.entity.request.enum_.ModificationStateNetSerializer

@Serializable
class SaveUserPdfBookmarksModelNet(
    val id: Int?,
    val bookId: Int,
    val updatedTimestamp: Long,
    val page: Int,
    val offset: Int,
    @Serializable(with = ModificationStateNetSerializer::class)
    val modificationState: ModificationStateNet?
)
