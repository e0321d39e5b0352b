/*
 * Sends one suggestions request with an already validated token and turns the outcome into a
 * ResultNet. It returns null when there is nothing to report, which the token-stream caller skips.
 * Building and executing the request sit in an outer try, and reading the response sits in an
 * inner one.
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
import ru.telvolin.books.octopus.network.entity.response.school.SuggestionsOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

internal suspend fun KtorClient.sendSuggestionsRequest(
    validated: RequestValidation,
    context: CoroutineContext,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>?,
    params: Map<String, String?>,
    withAccessToken: Boolean
): ResultNet<SuggestionsOutputModelNet>? {
    // A state that is not Valid means no request is sent, and the null lets the caller wait for
    // the next token state.
    if (validated !is RequestValidation.Valid) return null
    val token: String? = validated.token
    return try {
        val httpClient = baseHttpClient
        val builder = HttpRequestBuilder()

        builder.prepareRequest(
            path = path,
            requestType = type,
            contentType = ContentType.Application.Json,
            timeoutInfo = timeout,
            requestHeaders = requestHeaders,
            params = params,
            withAccessToken = withAccessToken,
            logger = appLogger,
            defaultHeaders = defaultHeaders,
            hostUrl = hostUrl,
            accessToken = token
        )

        val response = HttpStatement(builder, httpClient).execute()

        // A failure here already has a response, so its HTTP status is kept alongside the error.
        // Failures while building or executing the request reach the outer catches instead.
        try {
            val resultStatusCode = response.status.toStatusCode()

            val responseJson =
                response.body<BaseResponseNet<SuggestionsOutputModelNet>?>()

            // onSuccessResponse fires only after the body has decoded without throwing. The
            // duration is the response timestamp minus the request timestamp.
            ResultNet(resultStatusCode, responseJson).also {

                onSuccessResponse(
                    ResponseInfoNet(
                        url = response.request.url.toString(),
                        requestDuration = response.responseTime.timestamp - response.requestTime.timestamp
                    )
                )
            }

        } catch (e: Throwable) {
            // This catches Throwable, so a cancellation while reading the body becomes an error
            // result here, not null or a rethrow.
            ResultNet(response.status.toStatusCode(), error = e)
        }

    } catch (e: CancellationException) {
        // The exception is rethrown only if the captured caller context is no longer active.
        // Otherwise null is returned, so the caller's filterNotNull skips this attempt.
        if (!context.isActive) throw e else null
    } catch (e: Exception) {
        onGetException(e)
    }
}
