/*
 * Runs a genre search that waits for a usable access token. It subscribes to the client's token
 * observer with refresh checking and runs a fresh GenresSearchRequestValidation attempt for each
 * validation state the observer emits. It then returns the first non-null result. Because of
 * mapLatest, a new validation state cancels the attempt still in flight, and null results from
 * skipped states are dropped by filterNotNull.
 */
package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseGenreModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

internal class GenresSearchRequest(
    private val client: RefreshClient,
    private val path: Path,
    private val requestType: RequestType,
    private val timeoutInfo: RequestTimeout,
    private val requestHeaders: Map<String, String>,
    private val params: Map<String, String>,
    private val withAccessToken: Boolean,
) {

    suspend operator fun invoke(): ResultNet<SearchOutputModelNet<BaseGenreModelNet>> {
        val ktorClient = client.ktorClient
        // Captured here, outside mapLatest, so the attempt can tell a cancelled caller apart from
        // an attempt cancelled only because a newer validation state arrived.
        val context = coroutineContext
        // first() stops collecting once one result passes the filter, which ends the subscription
        // to the token observer.
        return ktorClient.tokenObserver(isNeedCheckRefresh = true)
            .mapLatest { validation ->
                GenresSearchRequestValidation(
                    client = ktorClient,
                    context = context,
                    path = path,
                    requestType = requestType,
                    timeoutInfo = timeoutInfo,
                    requestHeaders = requestHeaders,
                    params = params,
                    withAccessToken = withAccessToken,
                ).invoke(validation)
            }
            .filterNotNull()
            .first()
    }
}
