/*
 * Sends a JSON request with the current access token and returns its parsed result, retrying
 * whenever the token changes. Each emission from tokenObserver drives one attempt inside
 * mapLatest, and a newer emission cancels the attempt still running. Invalid token states yield
 * null, and first() returns the first non-null result, which also stops collecting the flow.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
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
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

internal suspend inline fun RefreshClient.setAudioPositionRequest(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>?,
    params: Map<String, String?>,
    withAccessToken: Boolean
): ResultNet<EmptyObj> {
    val client = ktorClient
    // Captured outside mapLatest so the catch below checks the caller's job, not the attempt's own
    // job, which mapLatest cancels when a new token arrives.
    val context = coroutineContext
    return client.tokenObserver(true).mapLatest {
        // Non-valid token states map to null, so filterNotNull skips them and first keeps waiting
        // for a valid token.
        val token = (it as? RequestValidation.Valid ?: return@mapLatest null).token
        try {
            val baseHttpClient = client.baseHttpClient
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
                token
            )
            val response: HttpResponse = HttpStatement(builder, baseHttpClient).execute()

            // Round-trip time in milliseconds; for example, a request at 1000 and a response at
            // 1250 give 250.
            val requestResponseDiff = response.responseTime.timestamp - response.requestTime.timestamp

            try {
                ResultNet(
                    statusCode = response.status.toStatusCode(),
                    response = response.body<BaseResponseNet<EmptyObj>?>()
                ).also { _ ->
                    client.onSuccessResponse.invoke(ResponseInfoNet(response.request.url.toString(), requestResponseDiff))
                }
            } catch (e: Throwable) {
                // A body that fails to parse still returns the HTTP status, and onSuccessResponse
                // is not called.
                ResultNet(
                    statusCode = response.status.toStatusCode(),
                    error = e
                )
            }
        } catch (e: CancellationException) {
            // Only rethrow when the calling coroutine itself was cancelled
            if (context.isActive) {
                // Returning null drops the superseded attempt, so the attempt for the newer token
                // supplies the result.
                null
            } else {
                throw e
            }
        } catch (e: Exception) {
            // Other failures go to onGetException, and its return value becomes this attempt's
            // result.
            client.onGetException(e)
        }
    }.filterNotNull().first()
}
