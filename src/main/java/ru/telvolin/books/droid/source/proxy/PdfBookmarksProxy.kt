/*
 * Adapts the Octopus PDF bookmark connector to the app's PdfBookmarksService. App PdfBookmark
 * values reach the connector as Kmm models through toKmm, and each emission of the connector's
 * flows is mapped back to app models through toAppData. The connector is taken lazily from Octopus
 * on first use.
 */
package ru.telvolin.books.droid.source.proxy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.telvolin.books.core.manager.controllers.services.state.PdfBookmarksService
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.bookmarks.MyPdfBookmark
import ru.telvolin.books.entity.pojo.bookmarks.PdfBookmark
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateKmm
import ru.telvolin.books.octopus.connector.PdfBookmarksConnector
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.source.octopus.mappers.wish.toAppData
import ru.telvolin.books.source.octopus.mappers.wish.toKmm

class PdfBookmarksProxy(
    octopus: Octopus,
) : PdfBookmarksService {

    private val connector: PdfBookmarksConnector by lazy {
        octopus.pdfBookmarksConnector
    }

    /**
     * Forwards sendIfEmpty unchanged to updateBookmarks and wraps the outcome in a Response.
     */
    suspend fun updateMyWishList(sendIfEmpty: Boolean): Response<Unit> = toResult {
        connector.updateBookmarks(sendIfEmpty)
    }


    /**
     * Each emitted list is converted element by element, keeping its order and size.
     */
    override fun observeBookmarksForContent(contentId: Int): Flow<List<MyPdfBookmark>> {
        return connector.observeBookmarksForContent(contentId).map { list ->
            list.map { kmmModel -> kmmModel.toAppData() }
        }
    }

    override fun observeBookmarksForContentWithProgress(contentId: Int): Flow<Map<PdfBookmark, WishState>> {
        return connector.observeBookmarksForContentWithProgress(contentId).map { bookmarks ->
            bookmarks.entries.map { (bookmarkKmm, state) ->
                val appModelBookmark = bookmarkKmm.toAppData() // превратим в app модель

                // Kmm states translate one to one by name.
                val appModelState: WishState =
                    when (state) {
                        WishStateKmm.ADDED -> WishState.ADDED
                        WishStateKmm.NONE -> WishState.NONE
                        WishStateKmm.IN_PROGRESS -> WishState.IN_PROGRESS
                        // A bookmark whose state is null reads as NONE rather than being dropped.
                        null -> WishState.NONE
                    }

                // The pairs are gathered with toMap, so if two bookmarks convert to equal app
                // models, the later pair's state is kept.
                appModelBookmark to appModelState
            }.toMap()
        }
    }

    /**
     * Not suspending and returns nothing, so callers get no result from the connector.
     */
    override fun add(input: PdfBookmark) {
        connector.add(input.toKmm())
    }

    override fun remove(input: PdfBookmark) {
        connector.remove(input.toKmm())
    }

    /**
     * Passed through as is, with no mapping.
     */
    override fun observeAuthorizationEvent(): Flow<Unit> = connector.observeAuthorizationEvent()
}
