/*
 * Runs an authors search by driving executeAuthorsSearch from the Ktor client's token observer
 * flow. mapLatest starts a call for each emitted validation state and cancels the one still
 * running when a new state arrives. Null results are filtered out, and first() ends collection at
 * the first real result, so the caller stays suspended until one arrives.
 */
package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.search.person.SearchPersonModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

// Runs the request for each token update and returns the first non-null result
suspend inline fun RefreshClient.getAuthorsSearchResultRequest(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<SearchOutputModelNet<SearchPersonModelNet>> {
    val refreshClient = this
    val ktorClient = refreshClient.ktorClient
    // Captured outside the flow so the called function gets the caller's context rather than the
    // one mapLatest runs each block in.
    val context = coroutineContext
    return ktorClient.tokenObserver(true).mapLatest {
        executeAuthorsSearch(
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
