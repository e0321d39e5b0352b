/*
 * Fetches top-genre data over HTTP through a token-refreshing client wrapper. Both public methods
 * pass a fixed endpoint path and query parameters to one generic request helper, which runs inside
 * the refresh token's prepareRequestWithResult block. The helper watches the client's token
 * observer, builds and runs a request for each valid token state, and returns the first non-null
 * outcome. A response, even one whose body fails to decode, becomes a ResultNet carrying the
 * status code; other exceptions go to the client's onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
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
import ru.telvolin.books.octopus.network.entity.response.topgenres.TopGenreModelNet
import ru.telvolin.books.octopus.network.entity.response.topgenres.TopGenresModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

class TopGenresClient(private val client: RefreshClient) {

    /**
     * Sends count as the "count" query value with a default-built timeout.
     */
    suspend fun getTopGenres(count: Int): ResultNet<TopGenresModelNet> {
        return request(
            path = Path.EndpointPath("api/genres/top"),
            params = hashMapOf("count" to count),
            timeoutInfo = RequestTimeout.Builder().build()
        )
    }

    /**
     * The id is sent as the "topGenreId" query value, next to count and page, and this call also
     * adds an api-version header.
     */
    suspend fun getTopGenreCard(id: Int, count: Int, page: Int): ResultNet<TopGenreModelNet> {
        return request(
            path = Path.EndpointPath("api/genres/top/feed"),
            params = hashMapOf("topGenreId" to id, "count" to count, "page" to page),
            requestHeaders = mapOf("api-version" to "5.2"),
            timeoutInfo = RequestTimeout.Builder().build()
        )
    }

    /**
     * T must be reified, which requires inline, so that body<BaseResponseNet<T>?> can pick the
     * concrete response type to decode at runtime.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend inline fun <reified T> request(
        path: Path,
        params: Map<String, Any>,
        requestHeaders: Map<String, String> = emptyMap(),
        requestType: RequestType = RequestType.Get,
        timeoutInfo: RequestTimeout = RequestTimeout.Builder().build(),
        withAccessToken: Boolean = false
    ): ResultNet<T> {
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Captured outside mapLatest, so the cancellation check below tests the enclosing
            // coroutine rather than the per-emission block that mapLatest cancels.
            val context = coroutineContext
            // mapLatest cancels a request still in flight when a newer token state arrives, so
            // only the latest token's request can finish.
            ktorClient.tokenObserver(true)
                .mapLatest { validation ->
                    // Only a valid token state leads to a request; other states are skipped
                    val token = (validation as? RequestValidation.Valid ?: return@mapLatest null).token
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            timeoutInfo,
                            requestHeaders,
                            params,
                            withAccessToken,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token
                        )
                        val response = HttpStatement(builder, httpClient).execute()
                        response.responseTime.timestamp
                        response.requestTime.timestamp
                        // The status code is already known here, so a decode failure still yields
                        // a result with that code and the exception.
                        try {
                            val statusCode = response.status.toStatusCode()
                            val body = response.call.body<BaseResponseNet<T>?>()
                            val result = ResultNet(statusCode, body)
                            // The duration is the response timestamp minus the request timestamp;
                            // a request stamped 1200 and answered at 1500 reports 300.
                            ktorClient.onSuccessResponse(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            ResultNet(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // Rethrow only when the calling coroutine itself was cancelled
                        if (!context.isActive) {
                            throw e
                        }
                        // Null is removed by filterNotNull, so first() keeps waiting for the
                        // request started with the newer token.
                        null
                    } catch (e: Exception) {
                        // Whatever onGetException returns becomes this emission's value; a null
                        // would be skipped, like a superseded request.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }
}
