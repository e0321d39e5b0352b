/*
 * Sends one JSON request built by prepareRequest from a KtorClient's host, headers, logger and
 * token. It wraps the decoded BaseResponseNet body and the status code in a ResultNet, and reports
 * the URL and duration through onSuccessResponse. requestSchoolBookPosition drives this from the
 * client's token observer and waits until one attempt yields a result. schoolBookPositionRequest
 * makes a single attempt for a validation the caller already holds. Both turn body-read failures
 * into an error ResultNet and hand other exceptions to onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.school.SchoolMetadataModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import io.ktor.util.reflect.typeInfo
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPositionResultModelNet
import kotlin.coroutines.CoroutineContext

/**
 * The opt-in is required because mapLatest is an experimental coroutines operator.
 */
@OptIn(ExperimentalCoroutinesApi::class)
suspend fun requestSchoolBookPosition(
    refreshClient: RefreshClient,
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, Any?>,
    withAccessToken: Boolean,
): ResultNet<SchoolMetadataModelNet> {
    val client = refreshClient.ktorClient
    // This is captured outside the flow, so the cancellation handler checks the caller's coroutine
    // rather than the inner mapLatest block, which a newer token emission can cancel.
    val context = currentCoroutineContext()
    // mapLatest cancels a running attempt as soon as the observer emits again. Non-Valid states
    // map to null, and filterNotNull drops them. first() suspends until the first non-null result
    // and then stops collecting, which also ends the observation.
    val result = client.tokenObserver(isNeedCheckRefresh = true)
        .mapLatest { tokenResult ->
            when (tokenResult) {
                is RequestValidation.Valid -> {
                    try {
                        val httpClient = client.baseHttpClient
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            timeoutInfo,
                            requestHeaders,
                            params,
                            withAccessToken,
                            client.appLogger,
                            client.defaultHeaders,
                            client.hostUrl,
                            tokenResult.token,
                        )
                        // The request runs on baseHttpClient with the builder filled in by
                        // prepareRequest, including the token from this emission.
                        val response = HttpStatement(builder, httpClient).execute()
                        response.responseTime.timestamp
                        response.requestTime.timestamp
                        // Any failure while reading the body is reported together with the response status
                        try {
                            val statusCode = response.status.toStatusCode()
                            val responseBody = response.body<BaseResponseNet<SchoolMetadataModelNet>?>()
                            val resultNet = ResultNet<SchoolMetadataModelNet>(statusCode, responseBody)
                            // Duration is responseTime minus requestTime, both GMTDate timestamps
                            // in milliseconds. For example, a request sent at 1000 and answered at
                            // 1250 is reported as 250.
                            client.onSuccessResponse(
                                ResponseInfoNet(
                                    url = response.request.url.toString(),
                                    requestDuration = response.responseTime.timestamp - response.requestTime.timestamp,
                                )
                            )
                            resultNet
                        } catch (e: Throwable) {
                            ResultNet<SchoolMetadataModelNet>(response.status.toStatusCode(), error = e)
                        }
                    } catch (e: CancellationException) {
                        // While the caller is still active, this cancellation comes from mapLatest
                        // replacing the attempt with a newer token. Returning null lets
                        // filterNotNull skip it so first() waits for the newer attempt. Once the
                        // caller itself is cancelled, the exception is rethrown and aborts
                        // first().
                        if (context.isActive) null
                        else {
                            throw e
                        }
                    } catch (e: Exception) {
                        // Any other Exception is passed to onGetException, and its return value
                        // becomes this emission's result.
                        client.onGetException(e)
                    }
                }

                else -> null
            }

        }.filterNotNull().first()

    return result
}

/**
 * This is a single attempt with no retry. It returns null for any non-Valid validation, matching
 * how the flow above maps such states, so a caller can treat null as "no attempt made".
 */
internal suspend fun schoolBookPositionRequest (
    client: KtorClient,
    context: CoroutineContext,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
    validation: RequestValidation,
): ResultNet<SchoolPositionResultModelNet>? {
    if (validation !is RequestValidation.Valid) return null

    val token = validation.token
    return try {
        val httpClient = client.baseHttpClient
        val builder = HttpRequestBuilder()
        builder.prepareRequest(
            path, type, ContentType.Application.Json, timeout, requestHeaders, params, withAccessToken,
            client.appLogger, client.defaultHeaders, client.hostUrl, token
        )
        val response = HttpStatement(builder, httpClient).execute()
        try {
            val statusCode = response.status.toStatusCode()
            // bodyNullable with an explicit typeInfo returns an untyped value, hence the unchecked
            // cast to the declared response wrapper.
            @Suppress("UNCHECKED_CAST")
            val body = response.call.bodyNullable(
                typeInfo<BaseResponseNet<SchoolPositionResultModelNet>?>()
            ) as BaseResponseNet<SchoolPositionResultModelNet>?
            val result = ResultNet(statusCode, body)
            // The reported duration is derived from the response's two timestamps, exactly as in
            // requestSchoolBookPosition.
            client.onSuccessResponse(
                ResponseInfoNet(
                    response.request.url.toString(),
                    response.responseTime.timestamp - response.requestTime.timestamp
                )
            )
            result
        } catch (e: Throwable) {
            // A failed body read still reports the response status together with the error
            ResultNet(response.status.toStatusCode(), error = e)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown only once the calling coroutine is no longer active
        if (!context.isActive) throw e else null
    } catch (e: Exception) {
        // Non-cancellation Exceptions go to onGetException. Throwables that are not Exceptions are
        // not caught here and propagate to the caller.
        client.onGetException(e)
    }
}
