/*
 * Fetches the last listened podcast position. It waits for a valid token from the client's token
 * observer, builds a JSON request with that token, runs it and decodes the body into a ResultNet.
 * mapLatest restarts the work on each new emission and cancels any attempt still running.
 * Emissions that yield null are dropped by filterNotNull, and first() returns the first non-null
 * result and stops collecting. Request timing is reported through onSuccessResponse only when
 * decoding succeeds.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.util.reflect.typeInfoImpl
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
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
import ru.telvolin.books.octopus.network.entity.response.position.PodcastPositionModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

@OptIn(ExperimentalCoroutinesApi::class, ExperimentalStdlibApi::class)
suspend fun RefreshClient.getLastListenedPosition(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    headers: Map<String, String>,
    param: Map<String, String>,
    withToken: Boolean
): ResultNet<PodcastPositionModelNet> {
    val ktorClient = this.ktorClient
    // The caller's context is captured here so the cancellation handler can tell the caller being
    // cancelled apart from mapLatest cancelling only this attempt.
    val context = coroutineContext
    return ktorClient.tokenObserver(true)
        .mapLatest { validation ->
            val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
            val token = valid.token
            try {
                val httpClient = ktorClient.baseHttpClient
                val builder = HttpRequestBuilder()
                builder.prepareRequest(
                    path,
                    type,
                    ContentType.Application.Json,
                    timeout,
                    headers,
                    param,
                    withToken,
                    ktorClient.appLogger,
                    ktorClient.defaultHeaders,
                    ktorClient.hostUrl,
                    token
                )
                val response = HttpStatement(builder, httpClient).execute()
                response.responseTime.timestamp
                response.requestTime.timestamp
                try {
                    val statusCode = response.status.toStatusCode()
                    // The nullable type is passed so an empty body can decode to null.
                    // typeInfoImpl gives the body decoder the full generic type.
                    val kType = typeOf<BaseResponseNet<PodcastPositionModelNet>?>()
                    val info = typeInfoImpl(kType.javaType, BaseResponseNet::class, kType)
                    @Suppress("UNCHECKED_CAST")
                    val body = response.call.bodyNullable(info) as BaseResponseNet<PodcastPositionModelNet>?
                    val result = ResultNet(statusCode, body)
                    // The reported duration is the response timestamp minus the request timestamp
                    // in milliseconds, for example 1500 - 1200 = 300.
                    ktorClient.onSuccessResponse.invoke(
                        ResponseInfoNet(
                            response.request.url.toString(),
                            response.responseTime.timestamp - response.requestTime.timestamp
                        )
                    )
                    result
                } catch (e: Throwable) {
                    // Cancellation is rethrown so the outer handler decides between propagating it
                    // and skipping this attempt.
                    if (e is CancellationException) throw e
                    // A status or decoding failure becomes a result with the status, no body and
                    // the error.
                    ResultNet<PodcastPositionModelNet>(response.status.toStatusCode(), null, e)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown only when the calling coroutine itself is no longer active
                if (!context.isActive) {
                    throw e
                }
                // Null is dropped by filterNotNull, so the flow waits for the next attempt's
                // result.
                null
            } catch (e: Exception) {
                // Whatever onGetException returns becomes this attempt's emission.
                ktorClient.onGetException(e)
            }
        }
        .filterNotNull()
        .first()
}
