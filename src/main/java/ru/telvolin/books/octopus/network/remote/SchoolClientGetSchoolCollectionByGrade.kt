/*
 * Fetches a school book collection over HTTP once the client's token stream yields a valid token.
 * Each emission of tokenObserver becomes one JSON request, and the first non-null result is
 * returned. Because mapLatest is used, a newer emission cancels the request still running for the
 * previous one. Successful exchanges are reported to onSuccessResponse with the URL and elapsed
 * time. A failure while reading the body keeps the HTTP status, and other exceptions are handed to
 * onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookCollectionModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

@OptIn(ExperimentalCoroutinesApi::class)
public suspend fun RefreshClient.getSchoolCollectionByGrade(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, Any>,
    withAccessToken: Boolean,
): ResultNet<SchoolBookCollectionModelNet> {
    // Captured outside the flow so that the cancellation handler below can check the caller's own
    // coroutine rather than the inner mapLatest block.
    val context = coroutineContext
    return with(ktorClient) {
        tokenObserver(true)
            .mapLatest<RequestValidation, ResultNet<SchoolBookCollectionModelNet>?> { validation ->
                // Only a valid token state leads to a request; others are skipped
                val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                val token = valid.token
                try {
                    val httpClient = baseHttpClient
                    val builder = HttpRequestBuilder()
                    // The request is built from the caller's arguments plus the client's host,
                    // default headers, logger and the current token, with JSON as the content
                    // type.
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
                    response.responseTime.timestamp
                    response.requestTime.timestamp
                    try {
                        val status = response.status.toStatusCode()
                        val body = response.body<BaseResponseNet<SchoolBookCollectionModelNet>?>()
                        val result = ResultNet<SchoolBookCollectionModelNet>(status, body)
                        // Elapsed time is the difference of the two millisecond timestamps, so a
                        // request sent at 1000 and answered at 1250 reports 250.
                        onSuccessResponse(
                            ResponseInfoNet(
                                response.request.url.toString(),
                                response.responseTime.timestamp - response.requestTime.timestamp,
                            )
                        )
                        result
                    } catch (e: Throwable) {
                        // The response arrived, so its status is kept alongside the error, for
                        // example when the body cannot be deserialized.
                        ResultNet<SchoolBookCollectionModelNet>(response.status.toStatusCode(), error = e)
                    }
                } catch (e: CancellationException) {
                    // Rethrow only when the calling coroutine itself was cancelled
                    if (!context.isActive) {
                        throw e
                    }
                    null
                } catch (e: Exception) {
                    // Whatever onGetException returns becomes this emission's value. A null return
                    // would be dropped below.
                    onGetException(e)
                }
            }
            .filterNotNull()
            .first()
    }
}
