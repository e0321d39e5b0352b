/*
 * Executes one school catalog subject request when the token validation is Valid, and returns null
 * otherwise so the caller keeps waiting for the next validation. Once a response exists, the code
 * always builds a ResultNet with its status code that carries either the decoded body or the error
 * thrown while handling it. Cancellation is rethrown only when the awaiting coroutine itself is no
 * longer active, and any other failure of the exchange is handed to onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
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
import ru.telvolin.books.octopus.network.entity.response.school.SchoolCatalogSubjectModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

@Suppress("NestedBlockDepth", "LongParameterList")
internal suspend inline fun KtorClient.validatedSchoolCatalogSubjectRequest(
    requestValidation: RequestValidation,
    context: CoroutineContext,
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<SchoolCatalogSubjectModelNet>? = when (requestValidation) {
    is RequestValidation.Valid -> {
        val accessToken = requestValidation.token
        try {
            val httpClient = baseHttpClient
            // Building and executing the request happens here, so failures of the exchange itself
            // reach the outer catch blocks and never the inner one.
            val httpResponse: HttpResponse = HttpStatement(
                HttpRequestBuilder().apply {
                    prepareRequest(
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
                        accessToken
                    )
                },
                httpClient
            ).execute()
            // The duration is the response timestamp minus the request timestamp, so a request
            // sent at 1000 and answered at 1250 reports a requestDuration of 250.
            val endTimeStamp = httpResponse.responseTime.timestamp
            val startTimeStamp = httpResponse.requestTime.timestamp
            // Errors from this point on occur after a response has arrived, so they are wrapped
            // together with its status code instead of going to onGetException.
            try {
                val statusCode = httpResponse.status.toStatusCode()
                val responseBody =
                    httpResponse.body<BaseResponseNet<SchoolCatalogSubjectModelNet>?>()
                ResultNet<SchoolCatalogSubjectModelNet>(
                    statusCode = statusCode,
                    response = responseBody
                ).also {
                    // onSuccessResponse is called only after the body has been decoded, and it
                    // receives the final request URL and the measured duration.
                    onSuccessResponse(
                        ResponseInfoNet(
                            url = httpResponse.request.url.toString(),
                            requestDuration = endTimeStamp - startTimeStamp
                        )
                    )
                }
            } catch (throwable: Throwable) {
                ResultNet<SchoolCatalogSubjectModelNet>(
                    statusCode = httpResponse.status.toStatusCode(),
                    error = throwable
                )
            }
        } catch (e: CancellationException) {
            // If the caller is still active, this attempt was cancelled by itself, as happens when
            // mapLatest replaces it, and null lets the flow keep waiting. If the caller was
            // cancelled, the exception propagates.
            if (!context.isActive) {
                throw e
            } else {
                null
            }
        } catch (e: Exception) {
            // Whatever onGetException returns for the failure becomes the function's result.
            onGetException(exception = e)
        }
    }
    else -> null
}
