/*
 * Sends the subscription-check request once a usable access token is available and returns its
 * first real result. A token stream drives it. Each valid token builds and sends a JSON request,
 * and any other state yields null. mapLatest cancels an unfinished attempt when a newer emission
 * arrives. Nulls are filtered out and first() stops at the first real result, so the call suspends
 * until a valid token produces one.
 */
package ru.telvolin.books.octopus.network.remote.payments

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import java.util.concurrent.CancellationException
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
import ru.telvolin.books.octopus.network.entity.response.subscriptions.subscribe.SubscriptionCheckNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

internal suspend inline fun RefreshClient.subscriptionCheckRequest(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: MutableMap<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<SubscriptionCheckNet> {
    val client = ktorClient
    // Context of the calling coroutine, checked when a request gets cancelled
    val context = coroutineContext
    // mapLatest cancels the block for an earlier emission as soon as the observer emits again, so
    // only the newest token's request can complete.
    val request = client.tokenObserver(true).mapLatest { validation ->
        when (validation) {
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
                        validation.token,
                    )
                    val response = HttpStatement(builder, httpClient).execute()
                    // Failures while reading or decoding the body keep the HTTP status and carry
                    // the cause as the error, instead of going to onGetException.
                    val result: ResultNet<SubscriptionCheckNet> = try {
                        val status = response.status.toStatusCode()
                        val data: BaseResponseNet<SubscriptionCheckNet>? = response.body()
                        val success = ResultNet(status, data)
                        // Success is reported only after the body decoded, with the request URL
                        // and the response timestamp minus the request timestamp.
                        client.onSuccessResponse(
                            ResponseInfoNet(
                                url = response.request.url.toString(),
                                requestDuration = response.responseTime.timestamp - response.requestTime.timestamp
                            )
                        )
                        success
                    } catch (cause: Throwable) {
                        ResultNet(response.status.toStatusCode(), error = cause)
                    }
                    result
                } catch (cause: CancellationException) {
                    // While the caller is still active, the cancellation is treated as a replaced
                    // attempt and null lets a later emission retry; otherwise it is rethrown.
                    if (context.isActive) null else throw cause
                } catch (cause: Exception) {
                    // onGetException converts any other failure, and its result becomes this
                    // emission's value.
                    client.onGetException(cause)
                }
            }
            else -> {
                // filterNotNull drops this null, so collection waits for a later emission.
                return@mapLatest null
            }
        }
    }.filterNotNull().first()

    return request
}
