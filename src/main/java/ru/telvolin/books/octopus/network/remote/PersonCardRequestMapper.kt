/*
 * Performs one HTTP call for a person card from a token validation state and turns the outcome
 * into a ResultNet or null. A Valid state's token goes into prepareRequest together with the
 * client's logger, default headers and host. The statement is then executed and its body decoded
 * with the status code. Timing reaches client.onSuccessResponse only after decoding succeeds.
 * Decoding failures keep the status code, and other exceptions are handed to
 * client.onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.cards.PersonCardNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import java.util.concurrent.CancellationException

class PersonCardRequestMapper(
    private val client: KtorClient,
    private val context: CoroutineContext,
    private val path: Path,
    private val requestType: RequestType,
    private val timeoutInfo: RequestTimeout,
    private val requestHeaders: Map<String, String>,
    private val params: Map<String, String>,
    private val withAccessToken: Boolean,
) {
    suspend operator fun invoke(validation: RequestValidation): ResultNet<PersonCardNet>? {
        // Any non-Valid state yields null, which the flow filters out so it keeps waiting for a
        // usable token.
        if (validation !is RequestValidation.Valid) return null
        val token = validation.token

        return try {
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
                token
            )
            val response = HttpStatement(builder, httpClient).execute()

            try {
                // The body is decoded as nullable, so an empty payload gives a ResultNet with a
                // null response rather than an error.
                val result = ResultNet<PersonCardNet>(
                    statusCode = response.status.toStatusCode(),
                    response = response.body<BaseResponseNet<PersonCardNet>?>()
                )
                // The duration is the difference of the two timestamps, for example 1500 - 1200 =
                // 300.
                client.onSuccessResponse(
                    ResponseInfoNet(
                        response.request.url.toString(),
                        response.responseTime.timestamp - response.requestTime.timestamp
                    )
                )
                result
            } catch (e: CancellationException) {
                // Rethrown so the outer handler can decide whether cancellation propagates or
                // becomes null.
                throw e
            } catch (e: Throwable) {
                // A body that fails to decode still reports the HTTP status, with the throwable as
                // the error.
                ResultNet(statusCode = response.status.toStatusCode(), error = e)
            }
        } catch (e: CancellationException) {
            // Cancellation of the caller's own coroutine propagates; other cancellations yield no result
            if (!context.isActive) throw e
            // Reached when mapLatest cancelled this call for a newer token state; the flow drops
            // the null and uses the newer attempt.
            null
        } catch (e: Exception) {
            // The result of onGetException is returned as this call's value.
            client.onGetException(e)
        }
    }
}
