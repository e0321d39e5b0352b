/*
 * Sends one HTTP request for the school catalog with the access token from a valid
 * RequestValidation, and turns the reply into a ResultNet. The result is null when there is no
 * valid token or when the request is cancelled while the caller's coroutine is still active. A
 * body that fails to parse gives a result that carries the status and the error. Any other
 * exception goes to onGetException. Timing and the URL are reported through onSuccessResponse only
 * after a successful parse.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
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
import ru.telvolin.books.octopus.network.entity.response.school.SchoolCatalogModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

internal suspend fun KtorClient.executeSchoolCatalogRequest(
    requestContext: CoroutineContext,
    requestValidation: RequestValidation,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>?,
    params: Map<String, String>?,
    withAccessToken: Boolean,
): ResultNet<SchoolCatalogModelNet>? {
    // A non-Valid validation gives null at once, before any network call, so a collector that
    // skips nulls keeps waiting.
    val token = (requestValidation as? RequestValidation.Valid)?.token ?: return null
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
        // Execution is kept apart from body parsing, so network failures reach the outer catches
        // and parse failures reach the inner one.
        val response: HttpResponse = HttpStatement(builder, httpClient).execute()

        // requestDuration below is the response timestamp minus the request timestamp, for example
        // 1500 - 1200 = 300.
        val startTime = response.responseTime.timestamp
        val endTime = response.requestTime.timestamp

        // Body parsing failures are reported as a result carrying the error
        try {
            val statusCode = response.status.toStatusCode()
            val baseResponse = response.body<BaseResponseNet<SchoolCatalogModelNet>?>()
            val result = ResultNet(statusCode, baseResponse)
            onSuccessResponse(
                ResponseInfoNet(
                    url = response.request.url.toString(),
                    requestDuration = startTime - endTime,
                )
            )
            result
        } catch (e: Throwable) {
            // onSuccessResponse is skipped here, so a failed parse is never reported as a success.
            ResultNet(response.status.toStatusCode(), error = e)
        }
    } catch (e: CancellationException) {
        // If the caller's own context is cancelled, the exception is rethrown. Otherwise only this
        // inner call was cancelled, and null lets the caller ignore the result.
        if (!requestContext.isActive)
            throw e
        else
            null
    } catch (e: Exception) {
        // The value returned by onGetException becomes this function's result.
        onGetException(exception = e)
    }
}
