/*
 * Extends the add/remove state contract for EPUB bookmarks with two per-content streams, one of
 * bookmark lists and one pairing each bookmark with a WishState, plus batch update and batch
 * removal.
 */
package ru.telvolin.books.core.manager.controllers.services.state

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.controllers.services.StateService
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.bookmarks.EpubBookmark
import ru.telvolin.books.entity.pojo.bookmarks.MyEpubBookmark

/**
 * Сервис уведомления об обновлении закладок в reader-е
 *
 */
interface EpubBookmarksService : StateService<EpubBookmark> {
    fun observeBookmarksForContent(contentId: Int): Flow<List<MyEpubBookmark>>
    fun observeBookmarksForContentWithProgress(contentId: Int): Flow<Map<EpubBookmark, WishState>>
    fun update(inputs: List<EpubBookmark>)
    fun remove(inputs: List<EpubBookmark>)
}
