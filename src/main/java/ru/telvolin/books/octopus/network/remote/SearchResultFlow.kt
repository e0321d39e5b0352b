/*
 * Runs the search request once for each token validation state emitted by the client's token
 * observer and returns the first non-null result. mapLatest cancels an in-flight request when a
 * newer validation arrives. searchResultRequest returns null for invalid tokens and for such
 * superseded attempts, so filterNotNull skips them, and first stops collecting after one real
 * result.
 */
package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.search.newSearch.SearchResultsModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

/**
 * Выполнить поисковый запрос и вернуть первый полученный результат.
 */
internal suspend fun RefreshClient.searchResult(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    requestQueryParams: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<SearchResultsModelNet> {
    val client = ktorClient
    // Captured before entering the flow because inside mapLatest the context is the flow's own;
    // searchResultRequest checks this one to tell the caller's cancellation from a superseded
    // attempt.
    val callerContext = coroutineContext
    return client.tokenObserver(true)
        .mapLatest { client.searchResultRequest(
            callerContext = callerContext,
            path = path,
            type = type,
            timeout = timeout,
            requestHeaders = requestHeaders,
            requestQueryParams = requestQueryParams,
            withAccessToken = withAccessToken,
            validation = it,
        ) }
        .filterNotNull()
        .first()
}
