/*
 * Ties executeBookSearch to token updates for book searches: each validation state emitted by the
 * token observer triggers a search, and the suspended caller receives the first result that is not
 * null.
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

// Runs the request for each token update and returns the first non-null result
suspend inline fun RefreshClient.getBookSearchResultRequest(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<BookSearchResultNet> {
    val refreshClient = this
    val ktorClient = refreshClient.ktorClient
    // executeBookSearch checks isActive on this caller context: if mapLatest cancelled the block
    // while the caller is still active, it returns null and the search reruns with the next token;
    // otherwise the cancellation is rethrown.
    val context = coroutineContext
    // If the flow completes before any non-null result, first() throws NoSuchElementException.
    return ktorClient.tokenObserver(true).mapLatest {
        executeBookSearch(
            client = ktorClient,
            coroutineContext = context,
            path = path,
            requestType = requestType,
            timeoutInfo = timeoutInfo,
            requestHeaders = requestHeaders,
            params = params,
            withAccessToken = withAccessToken,
            validation = it
        )
    }.filterNotNull().first()
}
