/*
 * Loads a paged list of podcast episodes through the same token-gated flow used for other remote
 * calls. The function collects tokenObserver with refresh checking and ignores states that are not
 * Valid. For a valid state, it builds the request with that token, executes it, and decodes a
 * BaseResponseNet wrapping SearchNamedOutputModelNet of ListPodcastEpisodeModelNet. A successful
 * decode notifies onSuccessResponse and yields a ResultNet carrying the status. Decode errors
 * yield an error ResultNet, and other exceptions are handed to onGetException. Only the first
 * non-null result is returned, after which the upstream flow is cancelled.
 */
package ru.telvolin.books.octopus.network.remote

import java.util.concurrent.CancellationException
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.cards.podcast.ListPodcastEpisodeModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchNamedOutputModelNet
import ru.telvolin.books.octopus.network.tools.prepareRequest
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

/**
 * The nullable return type is never actually null on return; an exhausted flow makes first throw
 * instead.
 */
internal suspend fun RefreshClient.getPagingListPodcastEpisode(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, Any>,
    withAccessToken: Boolean
): ResultNet<SearchNamedOutputModelNet<ListPodcastEpisodeModelNet>>? {
    val ktorClient = ktorClient
    // Holding the caller's context here lets the catch below separate real caller cancellation
    // from mapLatest discarding a superseded block.
    val context = coroutineContext
    // mapLatest cancels a running request when tokenObserver emits again, so only the newest
    // state's request can finish.
    return ktorClient.tokenObserver(isNeedCheckRefresh = true).mapLatest { requestValidation ->
        if (requestValidation !is RequestValidation.Valid) return@mapLatest null
        val token = requestValidation.token
        try {
            ktorClient.baseHttpClient
                .prepareRequest {
                    prepareRequest(
                        path = path,
                        requestType = requestType,
                        contentType = ContentType.Application.Json,
                        timeoutInfo = timeoutInfo,
                        requestHeaders = requestHeaders,
                        params = params,
                        withAccessToken = withAccessToken,
                        logger = ktorClient.appLogger,
                        defaultHeaders = ktorClient.defaultHeaders,
                        hostUrl = ktorClient.hostUrl,
                        accessToken = token
                    )
                }.execute()
                .let { response ->
                    try {
                        // The page is nested twice: the paging wrapper holds the episode list
                        // model, all inside the base response.
                        val body = response.body<BaseResponseNet<SearchNamedOutputModelNet<ListPodcastEpisodeModelNet>>?>()
                        ResultNet(response.status.toStatusCode(), body)
                            .also {
                                // The callback fires only after the body decoded; requestDuration
                                // is e.g. 2300 minus 2000, giving 300.
                                ktorClient.onSuccessResponse
                                    .invoke(
                                        ResponseInfoNet(
                                            url = response.request.url.toString(),
                                            requestDuration = response.responseTime.timestamp - response.requestTime.timestamp
                                        )
                                    )
                            }
                    } catch (error: Throwable) {
                        // Keeps the HTTP status even when decoding failed, so callers can inspect
                        // both status and error.
                        ResultNet(
                            statusCode = response.status.toStatusCode(),
                            error = error
                        )
                    }
                }
        } catch (e: CancellationException) {
            // Rethrow only when the calling coroutine itself is no longer active
            if (!context.isActive) {
                throw e
            } else {
                // Returning null lets filterNotNull skip this emission instead of ending the flow.
                null
            }
        } catch (e: Exception) {
            // Any non-cancellation Exception is converted by onGetException; a null from it is
            // also filtered out.
            ktorClient.onGetException(e)
        }
    }.filterNotNull().first()
}
