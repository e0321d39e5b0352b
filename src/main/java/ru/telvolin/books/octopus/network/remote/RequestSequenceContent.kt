/*
 * Runs one JSON request for sequence content and returns the first usable result, redoing the
 * request whenever the token stream emits a new state. Token states that are not Valid map to null
 * and are filtered out. mapLatest cancels an in-flight request when a newer state arrives. Each
 * attempt builds the request with prepareRequest from the client's settings, executes it, and
 * decodes the body into a ResultNet. first() ends collection at the first non-null value.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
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
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.sequence.SequenceModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

@OptIn(ExperimentalCoroutinesApi::class)
suspend fun RefreshClient.requestSequenceContent(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<SequenceModelNet> {
    val ktorClient = ktorClient
    // Captured so the cancellation handler can tell the caller's own cancellation apart from
    // mapLatest cancelling a superseded attempt.
    val callerContext = coroutineContext
    return ktorClient.tokenObserver(true)
        .mapLatest { tokenState ->
            val validToken = (tokenState as? RequestValidation.Valid ?: return@mapLatest null).token

            try {
                val httpClient = ktorClient.baseHttpClient
                val requestBuilder = HttpRequestBuilder()
                requestBuilder.prepareRequest(
                    path,
                    requestType,
                    ContentType.Application.Json,
                    timeoutInfo,
                    requestHeaders,
                    params,
                    withAccessToken,
                    ktorClient.appLogger,
                    ktorClient.defaultHeaders,
                    ktorClient.hostUrl,
                    validToken
                )

                val performedResponse = HttpStatement(requestBuilder, httpClient).execute()

                // Failures after a response exists are caught here, so the result still carries
                // the real HTTP status code alongside the error.
                try {
                    val responseStatusCode = performedResponse.status.toStatusCode()
                    val performedResponseData =
                        performedResponse.call.body<BaseResponseNet<SequenceModelNet>?>()
                    ResultNet(
                        statusCode = responseStatusCode,
                        response = performedResponseData
                    ).also {
                        // Called only after decoding succeeds, with the elapsed time between the
                        // response and request timestamps, for example 1250 - 1000 = 250.
                        ktorClient.onSuccessResponse(
                            ResponseInfoNet(
                                performedResponse.request.url.toString(),
                                performedResponse.responseTime.timestamp -
                                    performedResponse.requestTime.timestamp
                            )
                        )
                    }
                } catch (exception: Throwable) {
                    ResultNet(
                        statusCode = performedResponse.status.toStatusCode(),
                        error = exception
                    )
                }
            } catch (exception: CancellationException) {
                // Rethrow only when the caller's coroutine is no longer active, otherwise skip this token
                if (!callerContext.isActive) {
                    throw exception
                }
                // A superseded attempt becomes null and is dropped, so the result of the newer
                // attempt started by mapLatest is the one returned.
                null
            } catch (exception: Exception) {
                // Whatever onGetException returns is emitted; a non-null value completes first(),
                // and null keeps waiting for the next token.
                ktorClient.onGetException(exception)
            }
        }
        .filterNotNull()
        .first()
}
