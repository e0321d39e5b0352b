/*
 * Fetches the updates model from the api/updates endpoint as an authorized GET request. It waits
 * on the Ktor client's token observer and drops every emission that is not a valid token.
 * mapLatest restarts the request whenever a newer validation arrives, and first() stops at the
 * first non-null result. Body parsing errors stay in the result with the status code, while other
 * exceptions go to the client's exception handler.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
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
import ru.telvolin.books.octopus.network.entity.response.updates.UpdateModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

class UpdateClient(
    private val client: RefreshClient
) {

    /**
     * The request settings are fixed once, so each restart inside mapLatest reuses the same path,
     * timeouts, headers and parameters.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun getUpdates(): ResultNet<UpdateModelNet> {
        val path = Path.EndpointPath("api/updates")
        val requestType = RequestType.Get
        val timeoutInfo = RequestTimeout.Builder().build()
        val requestHeaders = emptyMap<String, String>()
        val params = emptyMap<String, Any>()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // This context is captured outside mapLatest so that the cancellation check below
            // tests the enclosing coroutine, not the per-emission child that mapLatest cancels.
            val context = coroutineContext
            // Waits for the first valid token and performs the request with it
            ktorClient.tokenObserver(true)
                .mapLatest<RequestValidation, ResultNet<UpdateModelNet>?> { validation ->
                    val token = (validation as? RequestValidation.Valid ?: return@mapLatest null).token
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            timeoutInfo,
                            requestHeaders,
                            params,
                            false,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token
                        )
                        val response = HttpStatement(builder, httpClient).execute()
                        // If reading the body fails, the status code is still returned with the
                        // exception, and onSuccessResponse is not called.
                        try {
                            val statusCode = response.status.toStatusCode()
                            val body = response.call.body<BaseResponseNet<UpdateModelNet>?>()
                            val result = ResultNet(statusCode, body)
                            // The duration is the response timestamp minus the request timestamp,
                            // for example 1500 − 1200 = 300.
                            ktorClient.onSuccessResponse(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            ResultNet<UpdateModelNet>(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // While the outer context is still active, the cancellation comes from
                        // mapLatest dropping this attempt for a newer token. In that case the
                        // attempt yields null and is filtered out. Otherwise the caller was
                        // cancelled, and the exception is rethrown.
                        if (!context.isActive) throw e
                        null
                    } catch (e: Exception) {
                        // The value returned by onGetException becomes this emission's result, and
                        // only a non-null value ends the wait in first().
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }
}
