/*
 * Holds an EPUB bookmark: its id, owning book id, optional tag and root positions, chapter name
 * and text.
 */
package ru.telvolin.books.entity.pojo.bookmarks

import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition

data class EpubBookmark(
    val id: Int,
    val bookId: Int,
    val tagPosition: EpubTagPosition?,
    val rootPosition: EpubRootPosition?,
    val chapterName: String,
    val text: String
)
