/*
 * Pairs an EPUB bookmark with its update time and converts it to EpubBookmark.
 */
package ru.telvolin.books.entity.pojo.bookmarks

import ru.telvolin.books.entity.pojo.EpubRootPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition

data class MyEpubBookmark(
    private val id: Int,
    private val bookId: Int,
    val tagPosition: EpubTagPosition?,
    val rootPosition: EpubRootPosition?,
    val chapterName: String,
    val text: String,
    val updateTime: Long
) {

    /**
     * Drops updateTime; the private id and bookId reach other code only through the returned copy.
     */
    fun toEpubBookmark(): EpubBookmark {
        return EpubBookmark(id, bookId, tagPosition, rootPosition, chapterName, text)
    }
}
