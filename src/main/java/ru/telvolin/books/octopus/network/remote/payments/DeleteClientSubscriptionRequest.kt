/*
 * Sends one subscription-deletion request through the RefreshClient's Ktor client once a valid
 * token is available. Each emission of tokenObserver(true) starts an attempt inside mapLatest,
 * which cancels any attempt still running when a newer emission arrives. Non-Valid emissions and
 * cancelled attempts yield null, which filterNotNull drops. The first non-null value ends
 * collection and is returned. That value is either a parsed ResultNet with the response timing
 * reported, or the result of onGetException.
 */
package ru.telvolin.books.octopus.network.remote.payments

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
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

internal suspend inline fun RefreshClient.deleteClientSubscriptionRequest(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, Any>,
    withAccessToken: Boolean
): ResultNet<SubscribeNet>? {
    return ktorClient.run {
        // Context of the calling coroutine, checked when a request is cancelled
        val context = currentCoroutineContext()
        // Because null results are dropped, the call suspends until an attempt produces a value,
        // and first() then stops collecting from the observer.
        tokenObserver(true)
            .mapLatest { validation ->
                when (validation) {
                    is RequestValidation.Valid -> {
                        try {
                            val httpClient = baseHttpClient
                            // The builder is made anew for each emission, so the request carries
                            // the token of the validation that triggered it.
                            val requestBuilder = HttpRequestBuilder().apply {
                                prepareRequest(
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
                                    validation.token
                                )
                            }

                            val response = HttpStatement(requestBuilder, httpClient).execute()
                            val responseTime = response.responseTime.timestamp
                            val requestTime = response.requestTime.timestamp
                            // Ktor timestamps are epoch milliseconds, so a request sent at 1000
                            // and answered at 1250 gives a delta of 250.
                            val delta = responseTime - requestTime

                            try {
                                // onSuccessResponse runs only after the body deserializes; if
                                // parsing throws, the status code is kept and the error is
                                // returned in the result instead.
                                ResultNet(
                                    statusCode = response.status.toStatusCode(),
                                    response = response.body<BaseResponseNet<SubscribeNet>?>()
                                ).also {
                                    onSuccessResponse(
                                        ResponseInfoNet(
                                            response.request.url.toString(),
                                            delta
                                        )
                                    )
                                }
                            } catch (e: Throwable) {
                                ResultNet(statusCode = response.status.toStatusCode(), error = e)
                            }
                        } catch (e: CancellationException) {
                            // A newer token emission cancels this attempt while the caller's
                            // coroutine stays active, so null is returned and the newer attempt
                            // supplies the result. If the caller itself was cancelled, the
                            // exception is rethrown.
                            if (!context.isActive) throw e
                            null
                        } catch (e: Exception) {
                            // Whatever onGetException returns becomes the flow value; a null
                            // return keeps the call waiting for the next emission.
                            onGetException(e)
                        }
                    }
                    else -> null
                }
            }
            .filterNotNull()
            .first()
    }
}
