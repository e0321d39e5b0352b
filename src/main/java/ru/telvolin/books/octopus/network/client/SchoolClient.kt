/*
 * Sends one school package grades request through the shared Ktor client and wraps the outcome in
 * a ResultNet. A valid validation supplies the token, prepareRequest fills the builder from the
 * client's host, headers and logger, and the executed response's status and decoded body become
 * the result. After a successful decode, onSuccessResponse receives the request URL and round-trip
 * time. Errors raised after a response arrive keep its status, cancellations are rethrown or
 * mapped to null, and other exceptions are passed to onGetException.
 */
package ru.telvolin.books.octopus.network.client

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
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPackageGradesModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

internal suspend inline fun KtorClient.schoolPackageGradeRequest(
    validation: RequestValidation,
    context: CoroutineContext,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String?>,
    params: Map<String, String?>,
    withAccessToken: Boolean
): ResultNet<SchoolPackageGradesModelNet>? {
    // No request is sent unless validation is Valid; past this check the smart cast makes its
    // token readable.
    if (validation !is RequestValidation.Valid) return null
    val token = validation.token
    return try {
        val client = baseHttpClient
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
        val response = HttpStatement(builder, client).execute()
        try {
            val status = response.status.toStatusCode()
            ResultNet(
                status,
                response.body<BaseResponseNet<SchoolPackageGradesModelNet>?>()
            ).also {
                // Runs only after the body decoded without throwing; the duration is the
                // difference of the two timestamps, e.g. 1500 and 1200 give 300 ms.
                onSuccessResponse.invoke(
                    ResponseInfoNet(
                        response.request.url.toString(),
                        response.responseTime.timestamp - response.requestTime.timestamp
                    )
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancellation is never turned into an error result.
            throw e
        } catch (e: Throwable) {
            // A decode or callback failure still reports the HTTP status, with the exception
            // attached instead of a body.
            ResultNet(response.status.toStatusCode(), error = e)
        }
    } catch (e: CancellationException) {
        // Cancelled while the caller is still active: yield null so the flow skips this token
        if (!context.isActive) {
            // The caller's own context was cancelled, so cancellation must propagate.
            throw e
        }
        null
    } catch (e: Exception) {
        // Other failures, such as a connection error before any response, go to onGetException,
        // whose value is returned.
        onGetException(e)
    }
}
