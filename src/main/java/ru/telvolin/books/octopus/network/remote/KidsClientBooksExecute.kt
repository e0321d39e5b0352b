/*
 * Performs one book-list call for a single token state and reports it as a ResultNet, or null when
 * the attempt should be skipped. prepareRequest fills a builder with the client's logger, default
 * headers, host and the token; the builder is executed once and its body decoded, with timing
 * passed to onSuccessResponse. Failures split three ways: a decoding error keeps the HTTP status,
 * a cancellation gives null while the caller is still active, and other exceptions go to
 * onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientBookListModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

internal suspend inline fun KtorClient.executeKidsClientBooks(
    tokenState: RequestValidation,
    coroutineContext: CoroutineContext,
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<ClientBookListModelNet>? {
    // Only a valid token state leads to a request; any other state gives no result.
    if (tokenState !is RequestValidation.Valid) {
        return null
    }
    val accessToken = tokenState.token
    return try {
        val httpClient = baseHttpClient
        val request = HttpRequestBuilder()
        request.prepareRequest(
            path,
            requestType,
            ContentType.Application.Json,
            timeoutInfo,
            requestHeaders,
            params,
            withAccessToken,
            appLogger,
            defaultHeaders,
            hostUrl,
            accessToken,
        )
        val httpResponse = HttpStatement(request, httpClient).execute()
        try {
            val response =
                httpResponse.body<BaseResponseNet<ClientBookListModelNet>?>()
            val result = ResultNet(httpResponse.status.toStatusCode(), response)
            onSuccessResponse(
                ResponseInfoNet(
                    url = httpResponse.request.url.toString(),
                    requestDuration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp,
                )
            )
            result
        } catch (t: Throwable) {
            // A decoding failure keeps the response status and carries the throwable instead of a
            // body.
            ResultNet(httpResponse.status.toStatusCode(), null, t)
        }
    } catch (e: CancellationException) {
        // Cancellation while the caller's context is still active means only this attempt was
        // dropped, such as when mapLatest starts work on a newer token state, and null lets
        // filterNotNull skip it. If the caller is cancelled too, rethrowing keeps the cancellation
        // propagating.
        if (coroutineContext.isActive) return null
        else throw e
    } catch (e: Exception) {
        onGetException(e)
    }
}
