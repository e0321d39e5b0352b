/*
 * Runs the similar-content request once for each token validation that the client's token observer
 * emits, and returns the first non-null result. mapLatest cancels a request still in flight when a
 * newer validation arrives. filterNotNull skips attempts that gave no result, and first stops
 * collecting once one result is available.
 */
package ru.telvolin.books.octopus.network.remote

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseBookModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchNamedOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

@Suppress("LongParameterList")
internal suspend fun similarContent(
    client: RefreshClient,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String?>,
    params: Map<String, String?>,
    withAccessToken: Boolean,
): ResultNet<SearchNamedOutputModelNet<BaseBookModelNet>> {
    val ktorClient = client.ktorClient
    // Captured here so the request can tell cancellation of this caller apart from mapLatest
    // cancelling an attempt that a newer validation replaced.
    val context = currentCoroutineContext()

    return ktorClient.tokenObserver(true)
        .mapLatest { validation ->
            similarContentRequest(
                ktorClient,
                context,
                path,
                type,
                timeout,
                requestHeaders,
                params,
                withAccessToken,
                validation
            )
        }
        .filterNotNull()
        .first()
}
