/*
 * Performs one podcast-card HTTP call for a single token-validation value and turns the outcome
 * into a ResultNet, or into null when the caller should wait for another value. The request is
 * built by prepareRequest from the client's defaults and the valid token, then executed, and its
 * body is parsed. A parse failure becomes an error ResultNet carrying the response status, while
 * transport exceptions are handed to onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.cards.podcast.PodcastModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Выполнение HTTP-запроса для карточки подкаста с валидированным токеном.
 */
internal suspend fun KtorClient.executePodcastRequest(
    validation: RequestValidation,
    context: CoroutineContext,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<PodcastModelNet>? {
    // Any validation that is not Valid yields null, which the caller's filterNotNull skips, so the
    // flow waits for the next token state.
    val valid = validation as? RequestValidation.Valid ?: return null
    val validToken = valid.token
    return try {
        val httpClient = baseHttpClient
        val builder = HttpRequestBuilder()
        builder.prepareRequest(
            path,
            type,
            ContentType.Application.Json,
            timeout,
            requestHeaders,
            params,
            withAccessToken,
            appLogger,
            defaultHeaders,
            hostUrl,
            validToken
        )
        val response = HttpStatement(builder, httpClient).execute()
        // Round-trip time taken from the response's request and response timestamps, reported
        // along with the URL on success.
        val duration = response.responseTime.timestamp - response.requestTime.timestamp
        try {
            val statusCode = response.status.toStatusCode()
            val parsed = response.body<BaseResponseNet<PodcastModelNet>?>()
            val result = ResultNet(statusCode, parsed)
            onSuccessResponse(ResponseInfoNet(response.request.url.toString(), duration))
            result
        } catch (t: CancellationException) {
            // Cancellation is rethrown so it reaches the outer handler instead of becoming an
            // error result.
            throw t
        } catch (t: Throwable) {
            ResultNet(response.status.toStatusCode(), error = t)
        }
    } catch (t: CancellationException) {
        // Отмена при ещё активном вызывающем контексте: результат пропускается
        if (!context.isActive) throw t
        // Returning null lets the caller's filterNotNull drop this cancelled attempt and keep
        // waiting for a newer validation value.
        null
    } catch (t: Exception) {
        // Any other exception is passed to onGetException, and whatever that returns becomes the
        // result.
        onGetException(t)
    }
}
