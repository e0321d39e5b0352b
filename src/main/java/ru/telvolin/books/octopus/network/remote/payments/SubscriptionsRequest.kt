/*
 * Fetches the subscriptions list through the refresh client once a valid access token is
 * available. The call collects the client's token flow. For each Valid emission it sends a JSON
 * request built by prepareRequest, decodes the body into a ResultNet and reports the URL and
 * request duration to onSuccessResponse. Other validation states map to null, and
 * filterNotNull().first() suspends the caller until the first non-null result arrives, then stops
 * collecting the flow.
 */
package ru.telvolin.books.octopus.network.remote.payments

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.subscriptions.SubscriptionsItemsListModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

@OptIn(ExperimentalCoroutinesApi::class)
suspend inline fun RefreshClient.getSubscriptions(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<SubscriptionsItemsListModelNet> {
    val client = ktorClient
    // The caller's context is captured here because code inside mapLatest runs in the flow's own
    // coroutine. The CancellationException handler below checks this outer context to tell a
    // cancelled caller apart from a cancellation of only the inner block.
    val context = coroutineContext
    return client.tokenObserver(true)
        .mapLatest {
            when (it) {
                is RequestValidation.Valid -> {
                    val token = it.token
                    try {
                        val response = client.baseHttpClient.request {
                            prepareRequest(
                                path,
                                type,
                                ContentType.Application.Json,
                                timeout,
                                requestHeaders,
                                params,
                                withAccessToken,
                                client.appLogger,
                                client.defaultHeaders,
                                client.hostUrl,
                                token
                            )
                        }
                        response.responseTime.timestamp
                        response.requestTime.timestamp

                        try {
                            // A decoding failure keeps the HTTP status: the inner catch returns a
                            // ResultNet carrying the error instead of reaching the outer handlers,
                            // and onSuccessResponse is not invoked in that case.
                            val result = ResultNet(
                                statusCode = response.status.toStatusCode(),
                                response = response.body<BaseResponseNet<SubscriptionsItemsListModelNet>?>()
                            )
                            client.onSuccessResponse.invoke(
                                ResponseInfoNet(
                                    url = response.request.url.toString(),
                                    requestDuration = response.responseTime.timestamp - response.requestTime.timestamp
                                )
                            )

                            result
                        } catch (e: Throwable) {
                            ResultNet(
                                statusCode = response.status.toStatusCode(),
                                error = e
                            )
                        }
                    } catch (e: CancellationException) {
                        // Rethrow only when the calling coroutine itself is no longer active
                        if (!context.isActive) throw e
                        // Returning null lets filterNotNull drop this attempt, so first keeps
                        // waiting for a later token emission.
                        null
                    } catch (e: Exception) {
                        // Any other exception goes to onGetException, and its return value becomes
                        // this emission. A null return would be filtered out like the cancelled
                        // case.
                        client.onGetException(e)
                    }
                }
                else -> null
            }
        }.filterNotNull().first()
}
