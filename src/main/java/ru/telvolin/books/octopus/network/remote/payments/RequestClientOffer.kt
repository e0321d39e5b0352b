/*
 * Performs one client-offer HTTP request and returns its result, driven by the refresh client's
 * token stream. Each valid token emission starts a request that carries that token, and mapLatest
 * cancels a running request when a newer emission arrives. Non-valid token states and cancelled
 * attempts become null and are dropped by filterNotNull, so first() returns the first real result
 * and stops collecting. Decoding failures and other exceptions are also turned into results rather
 * than thrown.
 */
package ru.telvolin.books.octopus.network.remote.payments

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.statement.request
import io.ktor.http.ContentType

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.subscriptions.offer.ClientOfferNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

@Suppress("NestedBlockDepth", "CyclomaticComplexMethod", "LongMethod")
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun RefreshClient.requestClientOffer(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<ClientOfferNet> {
    val ktorClient = ktorClient
    // The caller's context is captured here so the cancellation handler can tell whether the
    // caller was cancelled or only this block was cancelled inside the flow.
    val context = coroutineContext
    return ktorClient.tokenObserver(true)
        .mapLatest<RequestValidation, ResultNet<ClientOfferNet>?> { tokenResult ->
            val validResult = tokenResult as? RequestValidation.Valid ?: return@mapLatest null
            val token = validResult.token
            try {
                val httpResponse = ktorClient.baseHttpClient.request {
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
                        accessToken = token,
                    )
                }

                with(httpResponse) {
                    val serverResponseTimeMs = responseTime.timestamp - requestTime.timestamp
                    // runCatching wraps both status mapping and body decoding. A decoding failure
                    // yields a ResultNet holding the status code and the thrown error, and
                    // onSuccessResponse is reached only when the result was built.
                    runCatching {
                        ResultNet<ClientOfferNet>(
                            statusCode = status.toStatusCode(),
                            response = body(),
                        ).also {
                            // The reported duration is the response timestamp minus the request
                            // timestamp; for example, 1200 and 1500 give 300.
                            ktorClient.onSuccessResponse(
                                ResponseInfoNet(
                                    url = request.url.toString(),
                                    requestDuration = responseTime.timestamp - requestTime.timestamp,
                                ),
                            )
                        }
                    }.getOrElse { ResultNet<ClientOfferNet>(status.toStatusCode(), error = it) }
                }
            } catch (e: CancellationException) {
                // Rethrown only when the calling coroutine itself is no longer active.
                if (!context.isActive) {
                    throw e
                }
                // The caller is still active, so this cancellation came from inside the flow.
                // Returning null lets filterNotNull skip this attempt.
                null
            } catch (e: Exception) {
                // Whatever onGetException returns becomes this emission's value, so a non-null
                // value ends the flow as the result.
                ktorClient.onGetException(e)
            }
        }
        .filterNotNull()
        .first()
}
