/*
 * Builds and executes one HTTP request with a valid access token and wraps the outcome in a
 * ResultNet. Request setup is passed to prepareRequest with the client's host URL, default headers
 * and logger. A successfully read body also reports the URL and the duration to
 * client.onSuccessResponse. If the body cannot be read, the HTTP status is kept alongside the
 * error, while other exceptions go to client.onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.isActive

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType

import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

// Returns null for an invalid token, or when cancelled while the context is still active
internal suspend inline fun sendEpubPositionRequest(
    client: KtorClient,
    context: CoroutineContext,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    headers: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
    requestValidation: RequestValidation
): ResultNet<EmptyObj>? {
    // Any state other than Valid gives null, which the caller's filterNotNull skips while it waits
    // for another token state.
    if (requestValidation !is RequestValidation.Valid) return null
    val validToken = requestValidation.token
    try {
        val httpClient = client.baseHttpClient
        // Only the statement is prepared here, and nothing is sent until execute() below.
        val response: HttpStatement = HttpStatement(
            HttpRequestBuilder().apply {
                prepareRequest(
                    path = path,
                    requestType = type,
                    contentType = ContentType.Application.Json,
                    timeoutInfo = timeout,
                    requestHeaders = headers,
                    params = params,
                    withAccessToken = withAccessToken,
                    logger = client.appLogger,
                    defaultHeaders = client.defaultHeaders,
                    hostUrl = client.hostUrl,
                    accessToken = validToken
                )
            },
            httpClient
        )
        val request = response.execute()
        // Ktor timestamps are in milliseconds, so a request at 1000 and a response at 1250 report
        // a duration of 250.
        val requestTime: Long = request.requestTime.timestamp
        val responseTime: Long = request.responseTime.timestamp
        // The inner try keeps the status code when the body cannot be read, so a parsing failure
        // still returns a ResultNet instead of going to onGetException.
        return try {
            ResultNet<EmptyObj>(
                statusCode = request.status.toStatusCode(),
                response = request.body<BaseResponseNet<EmptyObj>?>()
            ).also {
                client.onSuccessResponse(
                    ResponseInfoNet(
                        url = request.request.url.toString(),
                        requestDuration = responseTime - requestTime
                    )
                )
            }
        } catch (t: Throwable) {
            ResultNet<EmptyObj>(
                statusCode = request.status.toStatusCode(),
                error = t
            )
        }
    } catch (cancellationException: CancellationException) {
        // If the captured caller context is still active, only this attempt was cancelled (for
        // example by a newer token in mapLatest), so null is returned. Otherwise the cancellation
        // is rethrown so that the caller stops.
        return if (!context.isActive) {
            throw cancellationException
        } else null
    } catch (exception: Exception) {
        // Other failures thrown while executing the request are turned into the result that the
        // client's onGetException returns.
        return client.onGetException(exception)
    }
}
