/*
 * Runs a sequence search once the client reports a usable token, and returns the first result that
 * is not null. The token observer's emissions are mapped to send attempts. Any attempt that yields
 * null is skipped, and the next emission triggers a new attempt. The calling coroutine's context
 * is passed down so that the sender can tell a cancellation of the caller apart from any other
 * cancellation.
 */
package ru.telvolin.books.octopus.network.remote

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.search.sequence.SearchSequenceModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

/**
 *	Запрос поиска серий: дожидается валидного токена и выполняет запрос.
 */
internal suspend fun RefreshClient.getSequencesSearchResultRequest(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>?,
    withAccessToken: Boolean,
): ResultNet<SearchOutputModelNet<SearchSequenceModelNet>> {

    // Captured here, outside the flow, so that it refers to the caller's coroutine and not to the
    // inner coroutine that mapLatest starts for each emission.
    val coroutineContext = currentCoroutineContext()

    // mapLatest cancels an unfinished attempt when a newer validation arrives, and first() stops
    // collecting once one attempt returns a non-null result.
    return ktorClient.tokenObserver(true)
        .mapLatest { requestValidation ->
            sendSequencesSearchRequest(
                ktorClient = ktorClient,
                coroutineContext = coroutineContext,
                path = path,
                requestType = requestType,
                timeoutInfo = timeoutInfo,
                requestHeaders = requestHeaders,
                params = params,
                withAccessToken = withAccessToken,
                requestValidation = requestValidation,
            )
        }.filterNotNull().first()
}
