/*
 * Fetches feed pages through FeedInteractor and wraps each call's outcome into a Response with
 * toResult. getFeed hands its block to withBlockDuplicate on a scope obtained from
 * AppCoroutineScope under this class's simple name, then awaits the result that call returns,
 * while getTopGenreFeed calls the interactor directly in the caller's coroutine.
 */
package ru.telvolin.books.droid.source.repository

import kotlinx.coroutines.CoroutineScope
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.getRepositoryScope
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.feed.FeedModel
import ru.telvolin.books.entity.pojo.feed.TopGenreFeedModel
import ru.telvolin.books.interactors.feed.FeedInteractor
import ru.telvolin.books.octopus.tools.getJobKeyForParams
import ru.telvolin.books.octopus.tools.withBlockDuplicate
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult

class FeedRepository(
    appCoroutineScope: AppCoroutineScope,
    private val feedInteractor: FeedInteractor
) {

    private val scope: CoroutineScope = appCoroutineScope.getRepositoryScope(
        FeedRepository::class.simpleName
    )

    /**
     * The job key combines the method name with screenId, count and page, so calls with different
     * arguments get different keys.
     */
    suspend fun getFeed(screenId: Int, count: Int, page: Int): Response<ServerData<FeedModel>> =
        scope.withBlockDuplicate(
            getJobKeyForParams(
                "getFeed",
                arrayOf(screenId, count, page)
            )
        ) {
            toResult { feedInteractor.getFeed(screenId, count, page) }
        }.await()

    suspend fun getTopGenreFeed(
        id: Int,
        count: Int,
        page: Int
    ): Response<ServerData<TopGenreFeedModel>> {
        // No job key or repository scope is used here.
        return toResult {
            feedInteractor.getTopGenreFeed(id, count, page)
        }
    }
}
