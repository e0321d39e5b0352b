/*
 * Extends the add/remove state contract for PDF bookmarks with two per-content streams: the list
 * of the user's bookmarks, and a map from each bookmark to its WishState.
 */
package ru.telvolin.books.core.manager.controllers.services.state

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.controllers.services.StateService
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.bookmarks.MyPdfBookmark
import ru.telvolin.books.entity.pojo.bookmarks.PdfBookmark

/**
 * Сервис уведомления об обновлении закладок в reader-е
 *
 */
interface PdfBookmarksService : StateService<PdfBookmark> {
    fun observeBookmarksForContent(contentId: Int): Flow<List<MyPdfBookmark>>
    fun observeBookmarksForContentWithProgress(contentId: Int): Flow<Map<PdfBookmark, WishState>>
}
