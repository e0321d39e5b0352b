/*
 * Runs a reader search that retries as the token state changes. Each validation state emitted by
 * the client's token observer is passed to readersSearchRequest, and mapLatest cancels a request
 * still running when a newer state arrives. Null results, from a non-valid token or a request
 * cancelled while the caller is still active, are dropped. The first non-null result is returned,
 * so the call suspends until such a result appears.
 */
package ru.telvolin.books.octopus.network.remote

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.person.BasePersonModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import kotlin.coroutines.coroutineContext

suspend fun RefreshClient.readersSearchFlow(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String?>? = null,
    params: Map<String, String>? = null,
    withAccessToken: Boolean
): ResultNet<SearchOutputModelNet<BasePersonModelNet>> {
    val client = ktorClient
    // The caller's context is captured here so the request can tell a cancellation of the caller
    // apart from mapLatest cancelling a superseded request.
    val context = coroutineContext
    return client.tokenObserver(true)
        .mapLatest { validation ->
            client.readersSearchRequest(
                validation,
                context,
                path,
                type,
                timeout,
                requestHeaders,
                params,
                withAccessToken
            )
        }
        .filterNotNull()
        .first()
}
