/*
 * Holds one EPUB bookmark as a kotlinx.serialization request body: book id, update timestamp,
 * bookmark text and chapter name, plus two optional positions in the book's markup.
 */
package ru.telvolin.books.octopus.network.entity.request.bookmarks

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.request.enum_.ModificationStateNet
import ru.telvolin.books.octopus.network.entity.request.enum_.ModificationStateNetSerializer
import ru.telvolin.books.octopus.network.entity.response.position.EpubRootPositionModelNet
import ru.telvolin.books.octopus.network.entity.response.position.EpubTagPositionModelNet

/**
 * The serialization plugin builds the encoder from these constructor properties; only the
 * modification state goes through ModificationStateNetSerializer instead of the default encoding.
 */
@Serializable
class SaveUserEpubBookmarksModelNet(
    val id: Int?,
    val bookId: Int,
    val updatedTimestamp: Long,
    val text: String,
    val chapterName: String,
    val tagPosition: EpubTagPositionModelNet?,
    val rootPosition: EpubRootPositionModelNet?,
    @Serializable(with = ModificationStateNetSerializer::class)
    val modificationState: ModificationStateNet?
)
