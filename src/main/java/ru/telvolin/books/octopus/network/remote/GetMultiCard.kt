/*
 * Performs one authorised HTTP request for a multi-book card and returns the first usable result.
 * It waits on tokenObserver and uses mapLatest on each emission: an invalid state maps to null and
 * is skipped, while a valid state passes its token to prepareRequest before the call is executed.
 * The body is decoded into a ResultNet with the response status. A successful decode also reports
 * the URL and duration to onSuccessResponse, a decode failure becomes an error ResultNet, and
 * other exceptions go to onGetException. filterNotNull plus first ends collection at the first
 * non-null outcome.
 */
package ru.telvolin.books.octopus.network.remote

import java.util.concurrent.CancellationException
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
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
import ru.telvolin.books.octopus.network.entity.response.cards.MultiBookModelNet
import ru.telvolin.books.octopus.network.tools.prepareRequest
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

/**
 * Suspends until a non-null result appears; if the token flow completes without one, first throws
 * NoSuchElementException rather than returning null.
 */
internal suspend fun RefreshClient.getMultiCard(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, Any>,
    withAccessToken: Boolean
): ResultNet<MultiBookModelNet>? {
    val ktorClient = ktorClient
    // Captured outside mapLatest so the cancellation check below tests the caller's coroutine, not
    // the child coroutine that mapLatest cancels when a newer token state arrives.
    val context = coroutineContext
    // A new emission while a request is in flight cancels that block and restarts the request with
    // the newer state.
    return ktorClient.tokenObserver(isNeedCheckRefresh = true)
        .mapLatest { requestValidation ->
            if (requestValidation !is RequestValidation.Valid) return@mapLatest null
            val token = requestValidation.token
            try {
                ktorClient.baseHttpClient
                    .prepareRequest {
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
                            accessToken = token
                        )
                    }.execute()
                    .let { response ->
                        try {
                            // The nullable type lets an empty payload decode as null; a decode
                            // exception is caught below and skips the success callback.
                            val body = response.body<BaseResponseNet<MultiBookModelNet>?>()
                            ResultNet(response.status.toStatusCode(), body)
                                .also {
                                    // Duration is response timestamp minus request timestamp, e.g.
                                    // 1250 minus 1000 gives 250.
                                    ktorClient.onSuccessResponse
                                        .invoke(
                                            ResponseInfoNet(
                                                url = response.request.url.toString(),
                                                requestDuration = response.responseTime.timestamp - response.requestTime.timestamp
                                            )
                                        )
                                }
                        } catch (error: Throwable) {
                            ResultNet(
                                statusCode = response.status.toStatusCode(),
                                error = error
                            )
                        }
                    }
            } catch (e: CancellationException) {
                // Rethrow only when the calling coroutine itself is no longer active
                if (!context.isActive) {
                    throw e
                } else {
                    // Null is dropped by filterNotNull, so collection continues and waits for the
                    // next token emission.
                    null
                }
            } catch (e: Exception) {
                // The value from onGetException becomes the result only if it is non-null, because
                // filterNotNull drops nulls.
                ktorClient.onGetException(e)
            }
        }
        .filterNotNull()
        .first()
}
