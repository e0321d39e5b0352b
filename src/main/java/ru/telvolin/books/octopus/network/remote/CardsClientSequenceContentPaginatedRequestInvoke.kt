/*
 * Sends one JSON request with a given token and wraps the outcome in a ResultNet. The request is
 * built with prepareRequest from the stored settings plus the client's logger, default headers and
 * host. It is then executed on the base HTTP client. On a decoded response it reports the URL and
 * elapsed time through onSuccessResponse. A null return tells the caller's filterNotNull to wait
 * for the next token state.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.sequence.SequenceBookModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import kotlin.coroutines.CoroutineContext

class CardsClientSequenceContentPaginatedRequestInvoke(private val ktorClient: KtorClient,
                                                       private val context: CoroutineContext,
                                                       private val path: Path,
                                                       private val type: RequestType,
                                                       private val timeout: RequestTimeout,
                                                       private val requestHeaders: Map<String, String>,
                                                       private val params: Map<String, String>,
                                                       private val withAccessToken: Boolean) {

    suspend fun invoke(validation: RequestValidation): ResultNet<SearchOutputModelNet<SequenceBookModelNet>>? {
        // Any non-Valid state returns null right away, so no request is sent without a usable
        // token.
        val token = (validation as? RequestValidation.Valid ?: return null).token

        return try {
            val httpClient = ktorClient.baseHttpClient
            val builder = HttpRequestBuilder()
            builder.prepareRequest(
                path,
                type,
                ContentType.Application.Json,
                timeout,
                requestHeaders,
                params,
                withAccessToken,
                ktorClient.appLogger,
                ktorClient.defaultHeaders,
                ktorClient.hostUrl,
                token,
            )
            val response = HttpStatement(builder, httpClient).execute()

            // Failures from here on still have a response. They keep its status code instead of
            // falling through to onGetException.
            try {
                val code = response.status.toStatusCode()
                // The body type is nullable, so an empty body can decode to null rather than fail.
                val body = response.body<BaseResponseNet<SearchOutputModelNet<SequenceBookModelNet>>?>()

                // The duration is the difference of the response and request timestamps in
                // milliseconds. For example, 1000 and 1250 report 250.
                ktorClient.onSuccessResponse.invoke(ResponseInfoNet(
                    response.request.url.toString(),
                    response.responseTime.timestamp - response.requestTime.timestamp,
                ))
                return ResultNet<SearchOutputModelNet<SequenceBookModelNet>>(code, body)

            } catch (e: Throwable) {
                // A decoding or callback failure still yields a result carrying the status code, a
                // null body and the thrown error.
                ResultNet<SearchOutputModelNet<SequenceBookModelNet>>(response.status.toStatusCode(), null, e)
            }

        } catch (e: CancellationException) {
            // Rethrow only when the caller's coroutine itself is no longer active
            if (!context.isActive) throw e
            else null
        } catch (e: Exception) {
            // Any other exception, such as a failure to connect or build the request, is passed to
            // onGetException, whose result is returned as is.
            ktorClient.onGetException(e)
        }
    }

}
