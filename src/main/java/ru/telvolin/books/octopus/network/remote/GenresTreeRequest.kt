/*
 * Sends one genre-tree request for a given token validation state and turns the outcome into a
 * ResultNet, or null when there is nothing to report. prepareRequest fills the builder with the
 * client's logger, default headers, host and the token, and HttpStatement then executes it. The
 * body is decoded as BaseResponseNet, and success is reported to onSuccessResponse with the URL
 * and elapsed time. Decoding failures become a ResultNet carrying the error, while other
 * exceptions go to onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.search.filters.GenreTreeModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

suspend inline fun genresTreeRequest(
    client: KtorClient,
    context: CoroutineContext,
    validation: RequestValidation,
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<GenreTreeModelNet>? {
    // Only a Valid state carries a token; any other state returns null, so a caller that filters
    // out nulls waits for the next state.
    return if (validation is RequestValidation.Valid) {
        val token: String? = validation.token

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
                token,
            )
            val response = HttpStatement(builder, httpClient).execute()

            // Elapsed time as the difference of the two timestamps, e.g. a request at 1000 and a
            // response at 1250 give 250.
            val serverTime = response.responseTime.timestamp - response.requestTime.timestamp

            // Decoding the body and the success callback both run inside runCatching, so a failure
            // in either still yields a result with the response's status code.
            response.status.runCatching {
                ResultNet(
                    statusCode = this.toStatusCode(),
                    response = response.call.body<BaseResponseNet<GenreTreeModelNet>?>(),
                ).also {
                    client.onSuccessResponse(
                        ResponseInfoNet(response.request.url.toString(), serverTime)
                    )
                }
            }.getOrElse {
                ResultNet(statusCode = response.status.toStatusCode(), error = it)
            }
        } catch (ce: CancellationException) {
            // The captured caller context tells a cancelled caller, which must see the exception,
            // apart from a cancellation raised inside the request.
            if (!context.isActive) {
                // the calling scope itself was cancelled
                throw ce
            }
            // cancellation came from inside the request (e.g. a timeout)
            null
        } catch (e: Exception) {
            // Whatever onGetException returns becomes this function's result, for failures while
            // preparing or executing the request.
            client.onGetException(e)
        }
    } else {
        null
    }
}
