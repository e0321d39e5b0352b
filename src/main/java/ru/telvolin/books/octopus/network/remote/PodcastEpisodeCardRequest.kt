/*
 * Performs one podcast-episode card request that waits for a usable access token. The token
 * observer's flow feeds mapLatest, which builds and executes an HTTP request for each valid token
 * and turns the response into a ResultNet. filterNotNull plus first then returns the earliest real
 * result and stops collecting. A newer token emission cancels the request still in flight, and
 * that cancellation is swallowed unless the caller itself was cancelled.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import java.util.concurrent.CancellationException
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
import ru.telvolin.books.octopus.network.entity.response.cards.podcast.PodcastEpisodeModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

private suspend fun RefreshClient.requestPodcastEpisodeCard(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>?,
    params: Map<String, String?>?,
    withAccessToken: Boolean
): ResultNet<PodcastEpisodeModelNet> {
    val client = ktorClient
    // Captured outside mapLatest so the cancellation check below tests the caller's coroutine, not
    // the per-emission block that mapLatest cancels.
    val context = coroutineContext
    return client.tokenObserver(true)
        .mapLatest<RequestValidation, ResultNet<PodcastEpisodeModelNet>?> { validation ->
            val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
            val accessToken = valid.token
            try {
                val httpClient = client.baseHttpClient
                val builder = HttpRequestBuilder()
                builder.prepareRequest(
                    path,
                    requestType,
                    ContentType.Application.Json,
                    timeoutInfo,
                    requestHeaders,
                    params,
                    withAccessToken,
                    client.appLogger,
                    client.defaultHeaders,
                    client.hostUrl,
                    accessToken
                )
                val response = HttpStatement(builder, httpClient).execute()
                try {
                    val status = response.status.toStatusCode()
                    val body = response.body<BaseResponseNet<PodcastEpisodeModelNet>?>()
                    val result = ResultNet(status, body)
                    // Reports the URL and the elapsed time, which is the response timestamp minus
                    // the request timestamp; for example, 1000 and 1250 give 250.
                    client.onSuccessResponse(
                        ResponseInfoNet(
                            response.request.url.toString(),
                            response.responseTime.timestamp - response.requestTime.timestamp
                        )
                    )
                    result
                } catch (throwable: Throwable) {
                    // A failure while reading the body still keeps the HTTP status alongside the
                    // error.
                    ResultNet(response.status.toStatusCode(), error = throwable)
                }
            } catch (e: CancellationException) {
                // Rethrow only when the caller itself was cancelled; a superseded token yields no result.
                if (!context.isActive) {
                    throw e
                }
                null
            } catch (e: Exception) {
                // Any other exception becomes whatever onGetException returns, and that value is
                // emitted as this token's result.
                client.onGetException(e)
            }
        }
        .filterNotNull()
        .first()
}
