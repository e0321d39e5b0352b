/*
 * Request model for saving one EPUB bookmark: the book, bookmark text, chapter name, optional tag
 * and root positions, update time and modification state.
 */
package ru.telvolin.books.octopus.entity.request.bookmarks

import ru.telvolin.books.octopus.entity.request.enum_.ModificationStateKmm
import ru.telvolin.books.octopus.entity.response.position.EpubRootPositionModelKmm
import ru.telvolin.books.octopus.entity.response.position.EpubTagPositionModelKmm

/**
 * id is null when the bookmark has no identifier yet; either position may also be null.
 */
class SaveUserEpubBookmarksModelKmm(
    val id: Int?, // ид закладки (если есть)
    val bookId: Int, // ид книги
    val updatedTimestamp: Long,
    val text: String,
    val chapterName: String,
    val tagPosition: EpubTagPositionModelKmm?,
    val rootPosition: EpubRootPositionModelKmm?,
    val modificationState: ModificationStateKmm,
)
