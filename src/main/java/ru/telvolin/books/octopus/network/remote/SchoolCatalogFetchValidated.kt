/*
 * Performs one JSON school catalog request for a given token validation and wraps the outcome in
 * ResultNet. It returns null when the validation is not Valid. It also returns null when the
 * request was cancelled while the caller's context is still active, so the calling flow waits for
 * the next emission. Body parse failures become a ResultNet carrying the status and the error, and
 * other exceptions go to onGetException.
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
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.school.SchoolCatalogModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

suspend fun KtorClient.schoolCatalogFetchValidated(
        validation: RequestValidation,
        context: CoroutineContext,
        path: Path,
        requestType: RequestType,
        timeoutInfo: RequestTimeout,
        requestHeaders: Map<String, String>,
        params: Map<String, String>,
        withAccessToken: Boolean
    ): ResultNet<SchoolCatalogModelNet>? {
    if (validation !is RequestValidation.Valid) return null
    val token = validation.token

    return try {
        val httpClient = baseHttpClient
        val builder = HttpRequestBuilder()
        // All request settings, including the validated token, host URL and default headers, are
        // applied to this fresh builder before it is executed.
        builder.prepareRequest(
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
            token,
        )
        val response = HttpStatement(builder, httpClient).execute()
        // Elapsed milliseconds between the request and response timestamps; for example, 1700 -
        // 1200 gives 500 ms, reported as requestDuration.
        val requestTimeoutTimePast = response.responseTime.timestamp - response.requestTime.timestamp
        // The inner try keeps the received HTTP status, so a body deserialization failure is
        // returned with that status instead of reaching onGetException.
        try {
            val statusCode = response.status.toStatusCode()
            val res: BaseResponseNet<SchoolCatalogModelNet>? = response.body()
            // Reached only after the body has been read.
            onSuccessResponse(
                ResponseInfoNet(
                    url = response.request.url.toString(),
                    requestDuration = requestTimeoutTimePast
                )
            )
            ResultNet(statusCode = statusCode, response = res)
        } catch (e: Throwable) {
            ResultNet<SchoolCatalogModelNet>(statusCode = response.status.toStatusCode(), error = e)
        }
    } catch (e: CancellationException) {
        // Rethrow only when the caller itself was cancelled; otherwise this emission is skipped
        if (!context.isActive) throw e
        null
    } catch (e: Exception) {
        // Covers failures outside the inner try, such as errors thrown by execute; whatever
        // onGetException returns becomes the result.
        onGetException(e)
    }
}
