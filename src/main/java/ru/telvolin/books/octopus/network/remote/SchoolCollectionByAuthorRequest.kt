/*
 * Sends one HTTP request for a school book collection and wraps the outcome in a ResultNet, but
 * only when the token validation is Valid; any other validation yields null. The request is built
 * by prepareRequest from the client's logger, default headers, host URL and the validation's
 * token, then executed, and its body is decoded. A decoding failure becomes a ResultNet carrying
 * the HTTP status and the error. Other exceptions are handed to onGetException, and a cancellation
 * while the caller is still active yields null.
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
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookCollectionModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

internal suspend fun KtorClient.sendSchoolCollectionByAuthorRequest(
    validation: RequestValidation,
    context: CoroutineContext,
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<SchoolBookCollectionModelNet>? = when (validation) {
    is RequestValidation.Valid -> {
        val token = validation.token
        try {
            val httpClient = baseHttpClient
            val builder = HttpRequestBuilder()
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
                token
            )
            val response = HttpStatement(builder, httpClient).execute()
            // Request duration taken from the Ktor timestamps in milliseconds; for example, a
            // request sent at 1000 with a response at 1250 gives 250.
            val timeReceiveAnswer = response.responseTime.timestamp - response.requestTime.timestamp
            // Decoding and the success callback run inside runCatching, so an unparsable body, or
            // a throwing onSuccessResponse, still yields a ResultNet with the status and the error
            // instead of reaching the outer catch.
            val body: ResultNet<SchoolBookCollectionModelNet> = runCatching {
                val result = ResultNet(
                    statusCode = response.status.toStatusCode(),
                    response = response.body<BaseResponseNet<SchoolBookCollectionModelNet>?>()
                )
                onSuccessResponse(
                    ResponseInfoNet(
                        url = response.request.url.toString(),
                        requestDuration = timeReceiveAnswer
                    )
                )
                result
            }.getOrElse { e ->
                ResultNet(
                    statusCode = response.status.toStatusCode(),
                    error = e
                )
            }
            body
        } catch (e: CancellationException) {
            // Rethrow only when the calling coroutine itself is no longer active
            if (!context.isActive) {
                throw e
            }
            // The caller is still active here, so the cancellation came from inside, such as
            // mapLatest replacing this block; null lets filterNotNull in the flow skip it and keep
            // waiting.
            null
        } catch (e: Exception) {
            // Any other failure, such as a network error from execute, becomes whatever
            // onGetException returns.
            onGetException(e)
        }
    }
    else -> null
}
