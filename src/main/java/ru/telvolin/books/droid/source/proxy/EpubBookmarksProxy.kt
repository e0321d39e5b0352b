/*
 * Adapts the Octopus bookmarks connector to the app's EpubBookmarksService, converting between app
 * bookmark types and their Kmm counterparts. Reads emit connector data mapped through toAppData,
 * while writes map each input through toKmm before delegating. The proxy keeps no state of its own
 * beyond the lazily fetched connector.
 */
package ru.telvolin.books.droid.source.proxy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.telvolin.books.core.manager.controllers.services.state.EpubBookmarksService
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.bookmarks.EpubBookmark
import ru.telvolin.books.entity.pojo.bookmarks.MyEpubBookmark
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.connector.EpubBookmarksConnector
import ru.telvolin.books.octopus.entity.kmm.wish.WishStateKmm
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.source.octopus.mappers.wish.toAppData
import ru.telvolin.books.source.octopus.mappers.wish.toKmm

class EpubBookmarksProxy(
    octopus: Octopus,
) : EpubBookmarksService {


    /**
     * Resolved on first use by any method, so building the proxy does not touch octopus; later
     * calls reuse the same connector.
     */
    private val connector: EpubBookmarksConnector by lazy { octopus.epubBookmarksConnector }

    /**
     * The connector's outcome is wrapped in a Response by toResult instead of being returned
     * directly.
     */
    suspend fun updateMyWishList(
        sendIfEmpty: Boolean
    ): Response<Unit> = toResult {
        connector.updateBookmarks(sendIfEmpty)
    }

    suspend fun deleteAll() {
        connector.deleteAll()
    }

    override fun observeBookmarksForContent(contentId: Int): Flow<List<MyEpubBookmark>> {
        return connector
            .observeBookmarksForContent(contentId)
            .map { list -> list.map { epubBookmark -> epubBookmark.toAppData() } }
    }

    override fun observeBookmarksForContentWithProgress(contentId: Int): Flow<Map<EpubBookmark, WishState>> {
        return connector
            .observeBookmarksForContentWithProgress(contentId)
            .map { map ->

                map.map { (epubBookmark, kmmWishState) ->
                    val appWishState = when (kmmWishState) {
                        WishStateKmm.ADDED -> WishState.ADDED
                        WishStateKmm.NONE -> WishState.NONE
                        WishStateKmm.IN_PROGRESS -> WishState.IN_PROGRESS
                    }
                    // toMap keeps the last pair when two converted bookmarks are equal keys.
                    epubBookmark.toAppData() to appWishState
                }.toMap()
            }
    }

    override fun add(input: EpubBookmark) =
        connector.add(input.toKmm())

    override fun update(inputs: List<EpubBookmark>) =
        connector.update(inputs.map { it.toKmm() })

    override fun remove(inputs: List<EpubBookmark>) =
        connector.remove(inputs.map { it.toKmm() })

    /**
     * Single-item overload of the list remove above.
     */
    override fun remove(input: EpubBookmark) =
        connector.remove(input.toKmm())

    override fun observeAuthorizationEvent(): Flow<Unit> = connector.observeAuthorizationEvent()
}
