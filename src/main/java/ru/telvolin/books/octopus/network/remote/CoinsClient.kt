/*
 * Fetches the client's coin balance through a client that refreshes tokens. getClientCoins runs
 * inside the refresh token's prepareRequestWithResult and observes the token stream. For each
 * valid token it builds and runs a GET request, then wraps the status and body in a ResultNet.
 * Emissions without a valid token, and attempts cancelled while the caller is still active,
 * produce null and are dropped. The first non-null result ends collection and is returned.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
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
import ru.telvolin.books.octopus.network.entity.response.coins.CoinsNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import java.util.concurrent.CancellationException

/**
 * Keeps no state of its own; the RefreshClient's ktorClient supplies the HTTP client, logger,
 * default headers, host URL and the success and exception callbacks.
 */
class CoinsClient(private val client: RefreshClient) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun getClientCoins(): ResultNet<CoinsNet> {
        val path = Path.EndpointPath("api/clients/coins")
        val requestType = RequestType.Get
        val timeoutInfo = RequestTimeout.Builder().build()
        val withAccessToken = true
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Captured here so the catch below can tell cancellation of the caller apart from
            // mapLatest cancelling a superseded attempt.
            val context = coroutineContext
            // With mapLatest, a newer token emission cancels the request still running for an
            // older one, so only the latest token's attempt can finish.
            ktorClient.tokenObserver(true)
                .mapLatest<RequestValidation, ResultNet<CoinsNet>?> { validation ->
                    // Skip emissions until a valid token is available
                    val token = (validation as? RequestValidation.Valid)?.token ?: return@mapLatest null
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            timeoutInfo,
                            emptyMap(),
                            emptyMap(),
                            withAccessToken,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token
                        )
                        val response = HttpStatement(builder, httpClient).execute()
                        response.responseTime.timestamp
                        response.requestTime.timestamp
                        // Errors while reading the status or deserializing the body are returned
                        // as a ResultNet carrying the status and the error, so they never reach
                        // onGetException.
                        try {
                            val statusCode = response.status.toStatusCode()
                            val body = response.body<BaseResponseNet<CoinsNet>?>()
                            val result = ResultNet(statusCode, body)
                            // Reports elapsed time as response minus request timestamp; for
                            // example, 1000 and 1250 give 250.
                            ktorClient.onSuccessResponse(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            ResultNet(response.status.toStatusCode(), error = e)
                        }
                    } catch (e: CancellationException) {
                        // Rethrow only when the calling coroutine itself was cancelled
                        if (!context.isActive) {
                            throw e
                        }
                        // Null drops this cancelled attempt, and filterNotNull waits for the next
                        // emission's result.
                        null
                    } catch (e: Exception) {
                        // Its return value becomes this emission's result; if it is null,
                        // collection keeps waiting for the next token.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }

}
