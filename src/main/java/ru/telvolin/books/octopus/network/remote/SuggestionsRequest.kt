/*
 * Fetches suggestions by collecting the client's token stream, with refresh checking enabled, and
 * sending one request for each token state it emits. Token states that are not valid, and some
 * cancellations, give a null result. filterNotNull with first makes the call suspend until some
 * token state produces a real response.
 */
package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.school.SuggestionsOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

internal suspend fun RefreshClient.requestSuggestions(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>?,
    params: Map<String, String?>,
    withAccessToken: Boolean
): ResultNet<SuggestionsOutputModelNet> {
    val client = ktorClient
    // Captured once so that cancellation checks use the caller's context
    val context = coroutineContext
    // mapLatest cancels a request still in flight when a newer token state arrives, so only the
    // latest token's request can complete.
    return client.tokenObserver(isNeedCheckRefresh = true).mapLatest { token ->
        client.sendSuggestionsRequest(
            token,
            context,
            path,
            type,
            timeout,
            requestHeaders,
            params,
            withAccessToken
        )
    }.filterNotNull().first()
}
