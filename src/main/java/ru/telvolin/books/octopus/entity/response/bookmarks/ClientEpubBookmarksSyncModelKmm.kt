/*
 * EPUB bookmark record that carries sync bookkeeping, a modification state and an isSync flag,
 * alongside the bookmark content and its positions.
 */
package ru.telvolin.books.octopus.entity.response.bookmarks

import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubTagPositionModelKmm

/**
 * This is a plain class, not a data class, so equality is by reference and there is no generated
 * copy.
 */
class ClientEpubBookmarksSyncModelKmm(
    val id: Int,
    val bookId: Int,
    val updatedTimestamp: Long,
    val modificationState: ModificationStateKmm,
    val text: String,
    val isSync: Boolean,
    val chapterName: String,
    val tagPosition: EpubTagPositionModelKmm?,
    val rootPosition: EpubRootPositionModelKmm?
)
