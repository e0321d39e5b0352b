/*
 * Data source for the widget. It streams the last-read book, that book's PDF or EPUB reading
 * position, and whether the player is on screen, and offers suspend calls for chapter lookup and
 * clearing.
 */
package ru.telvolin.books.lib.android.widget.di.api

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.entity.pojo.EpubPosition
import ru.telvolin.books.entity.pojo.EpubTagPosition
import ru.telvolin.books.entity.pojo.PdfPosition
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

/**
 * АПИ входных данных.
 */
interface InputLastOpenedBookWidgetApi {
    fun observeLastReadBook(): Flow<MediaContentWithAuthors?>
    fun observePdfPosition(content: MediaContentWithAuthors): Flow<PdfPosition?>
    fun observeEpubPosition(content: MediaContentWithAuthors): Flow<EpubPosition?>
    /**
     * Resolves a chapter title from an EPUB tag position. The result is nullable, so an
     * implementation can report that no name was found.
     */
    suspend fun getEpubChapterName(content: MediaContent, tagPosition: EpubTagPosition): String?
    suspend fun removeLastReadingBook()
    fun isPlayerOnScreen(): Flow<Boolean>
}
