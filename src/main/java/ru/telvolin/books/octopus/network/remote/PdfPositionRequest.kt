/*
 * Fetches a PDF position model over HTTP, re-sending the request whenever the client's token
 * stream emits and returning the first emission that yields a result. PdfPositionRequest keeps the
 * fixed request settings, and invoke combines them with the token from the latest valid emission
 * to build and execute a request on the base HTTP client. Status and decoded body are wrapped into
 * ResultNet. Non-valid token states, and requests cancelled because a newer emission arrived,
 * produce null and are filtered out, so invoke suspends until some emission produces a non-null
 * value.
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
import ru.telvolin.books.octopus.network.entity.response.position.PdfPositionModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

internal class PdfPositionRequest(
    private val refreshClient: RefreshClient,
    private val path: Path,
    private val requestType: RequestType,
    private val timeoutInfo: RequestTimeout,
    private val requestHeaders: Map<String, String>,
    private val params: Map<String, String>,
    private val withAccessToken: Boolean
) {

    suspend operator fun invoke(): ResultNet<PdfPositionModelNet> {
        val client = refreshClient.ktorClient
        // Captured before the flow starts so the cancellation handler can tell the caller's own
        // cancellation apart from mapLatest cancelling the block for an outdated emission.
        val context = currentCoroutineContext()

        return client
            .tokenObserver(true)
            .mapLatest { requestValidation ->
                val valid = requestValidation as? RequestValidation.Valid ?: return@mapLatest null
                val accessToken = valid.token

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
                        accessToken
                    )

                    val response = HttpStatement(builder, httpClient).execute()
                    // Derived from the response and request timestamps, e.g. 1500 minus 1200 gives
                    // 300.
                    val latencyMS = response.responseTime.timestamp - response.requestTime.timestamp
                    try {
                        // A body that fails to decode does not escape; it becomes a ResultNet
                        // carrying the HTTP status and the error.
                        val result = ResultNet(
                            statusCode = response.status.toStatusCode(),
                            response = response.body<BaseResponseNet<PdfPositionModelNet>?>()
                        )
                        // Reached only after the body decoded, so failed decodes are never
                        // reported as successful responses.
                        client.onSuccessResponse(
                            ResponseInfoNet(
                                url = response.request.url.toString(),
                                requestDuration = latencyMS
                            )
                        )
                        result
                    } catch (exception: Throwable) {
                        ResultNet(
                            statusCode = response.status.toStatusCode(),
                            error = exception
                        )
                    }
                } catch (exception: CancellationException) {
                    // A cancelled request for an outdated token is skipped unless the caller itself was cancelled
                    if (!context.isActive) throw exception
                    null
                } catch (exception: Exception) {
                    client.onGetException(exception)
                }
            }
            .filterNotNull()
            .first()
    }

}
