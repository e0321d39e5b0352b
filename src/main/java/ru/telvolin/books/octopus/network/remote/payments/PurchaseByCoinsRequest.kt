/*
 * Sends a JSON HTTP request through a RefreshClient once a valid access token is available, and
 * returns the status and decoded body as a ResultNet. The token observer flow drives the request.
 * Each Valid emission starts one, and mapLatest cancels any request still running when a newer
 * emission arrives. Other emissions map to null and are filtered out, so the call waits for a
 * valid token. The first non-null result ends collection and is returned.
 */
package ru.telvolin.books.octopus.network.remote.payments

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * T is reified so that body<BaseResponseNet<T>?>() can decode the generic type at runtime; the
 * default timeout is built with a request timeout of 10L.
 */
internal suspend inline fun <reified T> RefreshClient.purchaseByCoinsRequest(
    path: Path,
    type: RequestType = RequestType.Get,
    timeout: RequestTimeout = RequestTimeout.Builder().setRequestTimeout(10L).build(),
    requestHeaders: Map<String, String> = mapOf(),
    params: Map<String, Any?> = mapOf(),
    withAccessToken: Boolean = true
): ResultNet<T> {
    // The caller's context is captured here because the mapLatest block runs in its own coroutine,
    // and the cancellation check below must test the caller, not that inner coroutine.
    val context = coroutineContext
    // first() stops collecting the observer flow as soon as one non-null result is produced.
    return this.ktorClient.tokenObserver(true).mapLatest { validation ->
        when(validation) {
            is RequestValidation.Valid -> {
                return@mapLatest try {
                    val httpClient = this.ktorClient.baseHttpClient
                    val builder = HttpRequestBuilder()
                    builder.prepareRequest(
                        path,
                        type,
                        ContentType.Application.Json,
                        timeout,
                        requestHeaders,
                        params,
                        withAccessToken,
                        this.ktorClient.appLogger,
                        this.ktorClient.defaultHeaders,
                        this.ktorClient.hostUrl,
                        validation.token
                    )
                    // Decoding happens in a nested try so that a body that fails to decode still
                    // yields a result that carries the response status code.
                    val response = HttpStatement(builder, httpClient).execute()
                    try {
                        val result = ResultNet<T>(
                            statusCode = response.status.toStatusCode(),
                            response = response.body<BaseResponseNet<T>?>()
                        )
                        // This hook runs only after decoding succeeds; duration is the response
                        // timestamp minus the request timestamp, for example 1500 - 1200 = 300.
                        this.ktorClient.onSuccessResponse(
                            ResponseInfoNet(
                                url = response.request.url.toString(),
                                requestDuration = response.responseTime.timestamp - response.requestTime.timestamp
                            )
                        )
                        result
                    } catch (e: Throwable) {
                        ResultNet<T>(
                            statusCode = response.status.toStatusCode(),
                            error = e
                        )
                    }
                } catch (e: CancellationException) {
                    // Rethrow only when the calling coroutine itself is no longer active;
                    // otherwise the request was superseded by a newer token and is skipped.
                    if (!context.isActive)
                        throw e
                    else null
                } catch (e: Exception) {
                    // Any other failure while preparing or executing the request is handed to
                    // onGetException, and its return value becomes the result for this emission.
                    this.ktorClient.onGetException(e)
                }
            }
            else -> return@mapLatest null
        }
    }.filterNotNull().first()
}
