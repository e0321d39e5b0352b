/*
 * Performs one school author search HTTP call for a given token validation and maps its outcome to
 * a ResultNet. A validation that is not Valid yields null, so the caller keeps waiting. Otherwise
 * prepareRequest builds the request with the token, the request is executed and the body is
 * decoded. Decoding failures keep the status code together with the error, while other exceptions
 * are handed to onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.school.SchoolSearchAuthorsOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

internal suspend fun KtorClient.schoolAuthorSearchRequest(
    validation: RequestValidation,
    coroutineContext: CoroutineContext,
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<SchoolSearchAuthorsOutputModelNet>? {
    // Returning null rather than an error lets the refresh flow skip this emission and wait for a
    // Valid one.
    val valid = validation as? RequestValidation.Valid ?: return null
    val token = valid.token

    return try {
        val httpClient = baseHttpClient
        val builder = HttpRequestBuilder()
        builder.prepareRequest(
            path = path,
            requestType = requestType,
            contentType = ContentType.Application.Json,
            timeoutInfo = timeoutInfo,
            requestHeaders = requestHeaders,
            params = params,
            withAccessToken = withAccessToken,
            logger = appLogger,
            defaultHeaders = defaultHeaders,
            hostUrl = hostUrl,
            accessToken = token,
        )
        // Network failures thrown here skip the inner try and reach the outer catches.
        val response = HttpStatement(builder, httpClient).execute()

        // Both timestamps are in milliseconds, and their difference is the reported duration, for
        // example 1200 - 1000 gives 200.
        val requestTimestamp = response.requestTime.timestamp
        val responseTimestamp = response.responseTime.timestamp

        // Failures in status mapping or body decoding are kept with the status code instead of
        // going to onGetException, and onSuccessResponse runs only after the ResultNet is built.
        try {
            val statusCode = response.status.toStatusCode()
            val responseModel = response.body<BaseResponseNet<SchoolSearchAuthorsOutputModelNet>?>()

            ResultNet(
                statusCode = statusCode,
                response = responseModel,
            ).also { _ ->
                onSuccessResponse(
                    ResponseInfoNet(
                        url = response.request.url.toString(),
                        requestDuration = responseTimestamp - requestTimestamp
                    )
                )
            }
        } catch (e: Throwable) {
            ResultNet(
                statusCode = response.status.toStatusCode(),
                error = e
            )
        }
    } catch (e: CancellationException) {
        // Only the caller's cancellation is propagated; a superseded attempt yields null
        if (!coroutineContext.isActive) {
            throw e
        } else {
            null
        }
    } catch (e: Exception) {
        // Any other exception, including ones from building or sending the request, is turned into
        // the result by onGetException.
        onGetException(e)
    }
}
