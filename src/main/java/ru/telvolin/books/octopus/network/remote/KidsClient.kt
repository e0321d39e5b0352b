package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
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
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

private suspend inline fun <reified BODY> RefreshClient.request(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String> = emptyMap(),
    withAccessToken: Boolean,
): ResultNet<BODY>? {
    // Captured outside mapLatest so the cancellation check below looks at the caller's coroutine,
    // not the inner one that mapLatest cancels when a new token arrives.
    val context = coroutineContext
    // Each new token value cancels any request still running for the previous one; the first
    // non-null result ends the collection.
    return ktorClient
        .tokenObserver(needTokenNotNull = true)
        .mapLatest { requestValidation: RequestValidation ->
            val token = (requestValidation as? RequestValidation.Valid ?: return@mapLatest null).token

            try {
                val response: HttpResponse = ktorClient.baseHttpClient.request {
                    prepareRequest(
                        path = path,
                        type = requestType,
                        contentType = ContentType.Application.Json,
                        timeoutInfo = timeoutInfo,
                        headers = requestHeaders,
                        params = params,
                        useToken = withAccessToken,
                        appLogger = ktorClient.appLogger,
                        defaultHeaders = ktorClient.defaultHeaders,
                        hostUrl = ktorClient.hostUrl,
                        token = token,
                    )
                }

                // Duration reported below is response minus request timestamp, e.g. 1500 - 1200 =
                // 300.
                val responseTime = response.responseTime.timestamp
                val requestTime = response.requestTime.timestamp

                // Failures while reading the body are reported inside the result, not via onGetException.
                try {
                    val code = response.status.toStatusCode()
                    val resultNet: ResultNet<BODY> = ResultNet(
                        status = code,
                        body = response.body<BaseResponseNet<BODY>?>(),
                    )

                    ktorClient.onSuccessResponse(
                        ResponseInfoNet(
                            response.request.url.toString(),
                            responseTime - requestTime,
                        ),
                    )

                    // onSuccessResponse runs only after the body was read; a body failure skips
                    // it.
                    return@mapLatest resultNet
                } catch (e: Throwable) {
                    return@mapLatest ResultNet<BODY>(
                        status = response.status.toStatusCode(),
                        error = e,
                    )
                }
            } catch (e: CancellationException) {
                // Only propagate cancellation when the calling coroutine itself is no longer active.
                if (!context.isActive) throw e
            } catch (e: Exception) {
                return@mapLatest ktorClient.onGetException(e)
            }

            // Reached only when this attempt was cancelled while the caller is still active; null
            // makes the flow wait for the next token.
            return@mapLatest null
        }
        .filterNotNull()
        .first()
}
