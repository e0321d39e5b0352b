/*
 * Sends a book's reading progress to the server as an authenticated POST request. Each method
 * builds an endpoint path, a parameter map and a default timeout, then runs inside
 * client.refreshToken.prepareRequestWithResult. There it watches the token stream from
 * tokenObserver(true) and sends the request with the first RequestValidation.Valid token. The
 * response becomes a ResultNet holding the status code and the parsed body. If reading the body
 * fails, the status is kept and the error attached; other request failures go to onGetException.
 */
package ru.telvolin.books.octopus.network.remote.payments

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.util.reflect.typeInfo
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
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Stateless apart from the injected RefreshClient, which provides both the token-refresh wrapper
 * and the Ktor client pieces.
 */
class PaymentPartnersClient(
    private val client: RefreshClient
) {

    /**
     * For example, bookId 12 and currentPage 40 post to api/clients/books/statistics/page with
     * params bookId=12 and currentPage=40, handed to prepareRequest as its params argument.
     */
    suspend fun updateBooksStatisticsPage(bookId: Int, currentPage: Int): ResultNet<EmptyObj> {
        val path = Path.EndpointPath("api/clients/books/statistics/page")
        val params = hashMapOf("bookId" to bookId, "currentPage" to currentPage)
        val requestType = RequestType.Post()
        // A builder with nothing set, so the request uses RequestTimeout's defaults.
        val timeoutInfo = RequestTimeout.Builder().build()
        // The block returns the first non-null ResultNet from the token flow; first() then stops
        // collecting, which also ends the token observation.
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Captured before mapLatest so the cancellation handler can tell whether the caller
            // was cancelled or only this attempt.
            val context = coroutineContext
            // Waits for a valid access token, then sends the request with it
            ktorClient.tokenObserver(true).mapLatest<RequestValidation, ResultNet<EmptyObj>?> { validation ->
                val token = (validation as? RequestValidation.Valid)?.token ?: return@mapLatest null
                try {
                    val httpClient = ktorClient.baseHttpClient
                    val builder = HttpRequestBuilder()
                    builder.prepareRequest(
                        path, requestType, ContentType.Application.Json, timeoutInfo, emptyMap(), params, true,
                        ktorClient.appLogger, ktorClient.defaultHeaders, ktorClient.hostUrl, token
                    )
                    // Suspends until the server answers; network errors thrown here skip the inner
                    // try and reach the outer catches.
                    val response = HttpStatement(builder, httpClient).execute()
                    try {
                        val statusCode = response.status.toStatusCode()
                        // bodyNullable returns an untyped value, so the cast restores the
                        // BaseResponseNet<EmptyObj>? type that typeInfo described.
                        val body = response.call.bodyNullable(typeInfo<BaseResponseNet<EmptyObj>?>()) as BaseResponseNet<EmptyObj>?
                        val result = ResultNet(statusCode, body)
                        // Reports the URL and the elapsed time, e.g. responseTime 1500 minus
                        // requestTime 1200 gives 300.
                        ktorClient.onSuccessResponse(
                            ResponseInfoNet(
                                response.request.url.toString(),
                                response.responseTime.timestamp - response.requestTime.timestamp
                            )
                        )
                        result
                    } catch (e: Throwable) {
                        // Any failure while reading the body or reporting success still yields a
                        // result that carries the HTTP status, with no body and the error
                        // attached.
                        ResultNet(response.status.toStatusCode(), null, e)
                    }
                } catch (e: CancellationException) {
                    // mapLatest cancels the running block when a newer token arrives. If the outer
                    // coroutine is still active, the cancellation came from mapLatest, so null is
                    // emitted and the retry with the new token is awaited; otherwise the
                    // cancellation propagates.
                    if (!context.isActive) throw e
                    null
                } catch (e: Exception) {
                    // onGetException's value becomes this emission; a null value would be dropped
                    // by filterNotNull, and waiting would continue.
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
        }
    }

    /**
     * Same flow as the page update but posts to the percent endpoint, e.g. bookId 12 and
     * currentPercent 75.
     */
    suspend fun updateBooksStatisticsPercent(bookId: Int, currentPercent: Int): ResultNet<EmptyObj> {
        val path = Path.EndpointPath("api/clients/books/statistics/percent")
        val params = hashMapOf("bookId" to bookId, "currentPercent" to currentPercent)
        val requestType = RequestType.Post()
        val timeoutInfo = RequestTimeout.Builder().build()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Needed by the CancellationException handler below to tell caller cancellation from a
            // mapLatest restart.
            val context = coroutineContext
            // Waits for a valid access token, then sends the request with it
            ktorClient.tokenObserver(true).mapLatest<RequestValidation, ResultNet<EmptyObj>?> { validation ->
                val token = (validation as? RequestValidation.Valid)?.token ?: return@mapLatest null
                try {
                    val httpClient = ktorClient.baseHttpClient
                    val builder = HttpRequestBuilder()
                    builder.prepareRequest(
                        path, requestType, ContentType.Application.Json, timeoutInfo, emptyMap(), params, true,
                        ktorClient.appLogger, ktorClient.defaultHeaders, ktorClient.hostUrl, token
                    )
                    // Errors thrown while sending are handled by the outer catches, not the
                    // body-parsing catch.
                    val response = HttpStatement(builder, httpClient).execute()
                    try {
                        val statusCode = response.status.toStatusCode()
                        val body = response.call.bodyNullable(typeInfo<BaseResponseNet<EmptyObj>?>()) as BaseResponseNet<EmptyObj>?
                        val result = ResultNet(statusCode, body)
                        // Reports timing only after the body has been parsed; a parse failure
                        // skips this report.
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
                    // Rethrows only when the caller itself was cancelled; a token change just
                    // discards this attempt.
                    if (!context.isActive) throw e
                    null
                } catch (e: Exception) {
                    // Converts non-cancellation failures such as connection errors into the
                    // emitted result.
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
        }
    }

    /**
     * Posts the playback position within a book file, e.g. bookId 12, currentFileId 3 and
     * currentFileSecond 95 as three params.
     */
    suspend fun updateBooksStatisticsSecond(bookId: Int, currentFileId: Int, currentFileSecond: Int): ResultNet<EmptyObj> {
        val path = Path.EndpointPath("api/clients/books/statistics/second")
        val params = hashMapOf("bookId" to bookId, "currentFileId" to currentFileId, "currentFileSecond" to currentFileSecond)
        val requestType = RequestType.Post()
        val timeoutInfo = RequestTimeout.Builder().build()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Kept for the cancellation check after mapLatest may abandon this attempt.
            val context = coroutineContext
            // Waits for a valid access token, then sends the request with it
            ktorClient.tokenObserver(true).mapLatest<RequestValidation, ResultNet<EmptyObj>?> { validation ->
                val token = (validation as? RequestValidation.Valid)?.token ?: return@mapLatest null
                try {
                    val httpClient = ktorClient.baseHttpClient
                    val builder = HttpRequestBuilder()
                    builder.prepareRequest(
                        path, requestType, ContentType.Application.Json, timeoutInfo, emptyMap(), params, true,
                        ktorClient.appLogger, ktorClient.defaultHeaders, ktorClient.hostUrl, token
                    )
                    // A failure here is handled by the outer catches, so no status code is
                    // available for it.
                    val response = HttpStatement(builder, httpClient).execute()
                    try {
                        val statusCode = response.status.toStatusCode()
                        val body = response.call.bodyNullable(typeInfo<BaseResponseNet<EmptyObj>?>()) as BaseResponseNet<EmptyObj>?
                        val result = ResultNet(statusCode, body)
                        ktorClient.onSuccessResponse(
                            ResponseInfoNet(
                                response.request.url.toString(),
                                response.responseTime.timestamp - response.requestTime.timestamp
                            )
                        )
                        result
                    } catch (e: Throwable) {
                        // Keeps the received status even when the body cannot be read.
                        ResultNet(response.status.toStatusCode(), null, e)
                    }
                } catch (e: CancellationException) {
                    // Only caller cancellation ends the wait; other cancellations let the next
                    // token retry.
                    if (!context.isActive) throw e
                    null
                } catch (e: Exception) {
                    // Its value, if non-null, is returned to the caller as the final result.
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
        }
    }
}
