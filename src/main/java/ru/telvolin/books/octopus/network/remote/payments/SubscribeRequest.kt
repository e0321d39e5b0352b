/*
 * Performs one subscription HTTP call through a RefreshClient, gated by the client's token
 * observer. Each validation the observer emits passes through mapLatest: a valid one builds a JSON
 * request carrying its token, executes it and wraps the status and decoded body into a ResultNet,
 * while any other state maps to null. filterNotNull plus first returns the first real result and
 * then stops collecting. Because mapLatest is used, a newer validation cancels a request still in
 * flight for the previous one.
 */
package ru.telvolin.books.octopus.network.remote.payments

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.coroutineContext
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
import ru.telvolin.books.octopus.network.entity.response.subscriptions.subscribe.SubscribeNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import java.util.concurrent.CancellationException

suspend fun RefreshClient.subscribeRequest(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>?,
    params: Map<String, String>?,
    withAccessToken: Boolean
): ResultNet<SubscribeNet> {
    // Captured before entering the flow so the cancellation check below tests the caller's
    // coroutine, not the inner mapLatest block that a newer emission may cancel.
    val context = coroutineContext
    return ktorClient.tokenObserver(isNeedCheckRefresh = true).mapLatest<RequestValidation, ResultNet<SubscribeNet>?> { validation ->
        when (validation) {
            is RequestValidation.Valid -> {
                try {
                    val client = ktorClient.baseHttpClient
                    val request = HttpRequestBuilder().apply {
                        prepareRequest(
                            path = path,
                            requestType = requestType,
                            contentType = ContentType.Application.Json,
                            timeoutInfo = timeoutInfo,
                            requestHeaders = requestHeaders,
                            params = params,
                            withAccessToken = withAccessToken,
                            logger = ktorClient.appLogger,
                            defaultHeaders = ktorClient.defaultHeaders,
                            hostUrl = ktorClient.hostUrl,
                            accessToken = validation.token,
                        )
                    }

                    // The request is sent only here, after prepareRequest has filled the builder
                    // with the path, headers, params, timeout and the token from this validation.
                    val httpResponse = HttpStatement(request, client).execute()
                    // Both timestamps are in milliseconds, so a request at 1000 and a response at
                    // 1250 report a duration of 250.
                    val responseTime = httpResponse.responseTime.timestamp
                    val requestTime = httpResponse.requestTime.timestamp
                    // Body decoding can throw on its own, so it is caught separately to keep the
                    // real HTTP status next to the error.
                    try {
                        ResultNet<SubscribeNet>(
                            statusCode = httpResponse.status.toStatusCode(),
                            response = httpResponse.body<BaseResponseNet<SubscribeNet>?>(),
                        ).also {
                            // Runs only after the body decoded successfully; decode failures skip
                            // this callback.
                            ktorClient.onSuccessResponse.invoke(
                                ResponseInfoNet(
                                    url = httpResponse.request.url.toString(),
                                    requestDuration = responseTime - requestTime
                                )
                            )
                        }
                    } catch (throwable: Throwable) {
                        ResultNet<SubscribeNet>(statusCode = httpResponse.status.toStatusCode(), error = throwable)
                    }
                } catch (e: CancellationException) {
                    // Rethrow only when the calling coroutine itself was cancelled; otherwise skip this emission
                    if (!context.isActive) {
                        // The caller was cancelled, so the cancellation must propagate instead of
                        // being swallowed.
                        throw e
                    }
                    // mapLatest cancelled this attempt for a newer validation; null is filtered
                    // out and the next emission supplies the result.
                    null
                } catch (e: Exception) {
                    // Whatever this handler returns becomes this emission's result.
                    ktorClient.onGetException(e)
                }
            }

            else -> null
        }
    }.filterNotNull().first()
}
