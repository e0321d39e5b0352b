/*
 * Turns a stream of token states from the client into a single book search result. Each state is
 * passed to executeBookSearch together with the caller's request settings. mapLatest cancels a
 * search still running when a newer state arrives, and the flow ends at the first non-null value.
 */
package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.search.book.BookSearchResultNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

// Runs the request for every token state and returns the first non-null result.
internal suspend fun RefreshClient.kidsBookSearchRequest(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<BookSearchResultNet> {
    // Captured here because inside the mapLatest lambda coroutineContext would refer to that
    // block's own coroutine, not to the caller.
    val callerContext = coroutineContext
    return ktorClient.tokenObserver(true)
        .mapLatest {
            executeBookSearch(
                client = ktorClient,
                coroutineContext = callerContext,
                path = path,
                requestType = requestType,
                timeoutInfo = timeoutInfo,
                requestHeaders = requestHeaders,
                params = params,
                withAccessToken = withAccessToken,
                validation = it,
            )
        }
        .filterNotNull()
        .first()
}
