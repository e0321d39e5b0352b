/*
 * Builds and runs one catalog request for a valid token state and wraps the outcome in a
 * ResultNet. A failure to read the body keeps the HTTP status and carries the exception. A
 * cancellation gives null while the caller's coroutine is still active, and other exceptions go to
 * onGetException. A null return makes the caller wait for the next token state.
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
import ru.telvolin.books.octopus.network.entity.response.school.SchoolCatalogSubjectModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

internal suspend inline fun KtorClient.validatedRequest(
    it: RequestValidation,
    coroutineContext: CoroutineContext,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>?,
    params: Map<String, String>?,
    withAccessToken: Boolean
): ResultNet<SchoolCatalogSubjectModelNet>? {
    // An invalid token state sends no request, and the null is filtered out upstream.
    if (it !is RequestValidation.Valid) return null

    val token = it.token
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
            token
        )
        val response = HttpStatement(builder, httpClient).execute()

        response.responseTime.timestamp
        response.requestTime.timestamp

        try {
            val status = response.status.toStatusCode()
            // Decoding can fail, so the inner catch keeps the status and attaches the exception
            // rather than dropping the response.
            val modelNet = response.body<BaseResponseNet<SchoolCatalogSubjectModelNet>?>()
            val result: ResultNet<SchoolCatalogSubjectModelNet> = ResultNet(status, modelNet)
            // The reported duration is the response timestamp minus the request timestamp; for
            // example, sent at 1000 and received at 1250 gives 250.
            onSuccessResponse(ResponseInfoNet(response.request.url.toString(), response.responseTime.timestamp - response.requestTime.timestamp))
            result
        } catch (ex: Throwable) {
            ResultNet(response.status.toStatusCode(), null, ex)
        }
    } catch (ex: CancellationException) {
        // This context belongs to the caller, so the exception is rethrown only when the caller
        // itself is no longer active.
        if (!coroutineContext.isActive) {
            throw ex
        } else {
            /**
             * Coroutine timeout is implemented with CancellationException, we return null
             * while the calling coroutine is still active
             */
            null
        }
    } catch (ex: Exception) {
        // What the caller receives for other exceptions is whatever onGetException returns.
        onGetException(ex)
    }
}
