/*
 * Runs one collections search through the refresh client and returns its parsed result. It watches
 * the client's token observer, and for each Valid token state it builds a JSON request with that
 * token, executes it, decodes the body into a ResultNet and reports the URL and duration to the
 * client. Non-Valid states, and cancellations while the caller is still active, emit null.
 * filterNotNull and first then suspend until some token emission yields a non-null result.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import java.util.concurrent.CancellationException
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
import ru.telvolin.books.octopus.network.entity.response.feed.GeneralPileModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

@Suppress("ComplexCondition")
internal suspend inline fun RefreshClient.collectionsSearchRequest(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: MutableMap<String, String>,
    params: MutableMap<String, String>,
    withAccessToken: Boolean,
): ResultNet<SearchOutputModelNet<GeneralPileModelNet>> {
    // Context of the calling coroutine, checked when a request gets cancelled
    val coroutineContext = currentCoroutineContext()
    // mapLatest cancels the block still running for an earlier token emission when a new one
    // arrives, so a newer token restarts the request.
    return ktorClient.tokenObserver(isNeedCheckRefresh = true)
        .mapLatest<RequestValidation, ResultNet<SearchOutputModelNet<GeneralPileModelNet>>?> { requestValidation ->
            if (requestValidation is RequestValidation.Valid) {
                val accessToken = requestValidation.token

                try {
                    val httpClient = ktorClient.baseHttpClient
                    val requestBuilder = HttpRequestBuilder()
                    requestBuilder.prepareRequest(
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
                        accessToken = accessToken,
                    )
                    val response = HttpStatement(requestBuilder, httpClient).execute()
                    // The duration is the response timestamp minus the request timestamp, in
                    // milliseconds; for example, 1500 minus 1200 gives 300.
                    val responseTime = response.responseTime.timestamp - response.requestTime.timestamp
                    try {
                        // A failure while reading the status or decoding the body is kept inside a
                        // ResultNet with the response status instead of being thrown.
                        val statusResultCode = response.status.toStatusCode()
                        val requestResult = ResultNet(
                            statusCode = statusResultCode,
                            response = response.call.body<BaseResponseNet<SearchOutputModelNet<GeneralPileModelNet>>?>(),
                        )
                        // The success callback runs only after the body has decoded; if decoding
                        // throws, it is skipped.
                        ktorClient.onSuccessResponse(
                            ResponseInfoNet(
                                url = response.request.url.toString(),
                                requestDuration = responseTime,
                            ),
                        )
                        requestResult
                    } catch (t: Throwable) {
                        ResultNet(
                            statusCode = response.status.toStatusCode(),
                            error = t,
                        )
                    }
                } catch (throwable: CancellationException) {
                    // If the caller itself was cancelled, the exception is rethrown so
                    // cancellation propagates. Otherwise only this attempt ends, and the null lets
                    // the flow wait for the next token emission.
                    if (!coroutineContext.isActive) {
                        throw throwable
                    }
                    null
                } catch (throwable: Exception) {
                    // Any other exception goes to onGetException, and its return value becomes
                    // this emission's result.
                    ktorClient.onGetException(throwable)
                }
            } else {
                // Non-Valid token states produce no result, so the search keeps waiting for a
                // later Valid state.
                null
            }
        }
        .filterNotNull()
        .first()
}
