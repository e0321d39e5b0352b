/*
 * Fetches the signed-in client's counters from the backend with a token-authorised GET request. A
 * flow of token validations drives the call: each valid token starts a request, and a newer token
 * cancels one still in flight. The first non-null result is returned. Exceptions outside the
 * body-reading step go to the shared client's exception handler, whose result is returned.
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
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientCountsModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Keeps no state of its own; each call reads the HTTP client, logger, host and token source from
 * the shared RefreshClient.
 */
class UserCountsClient(private val client: RefreshClient) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun getCounters(): ResultNet<ClientCountsModelNet> {
        val path = Path.EndpointPath("api/clients/counts")
        val params = hashMapOf(
            "api-version" to "5.3"
        )
        val requestType = RequestType.Get
        // Builder defaults are used unchanged, so no custom timeout is set here.
        val timeoutInfo = RequestTimeout.Builder().build()
        val requestHeaders = emptyMap<String, String>()
        val withAccessToken = true
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // This is the caller's context, not the inner mapLatest block's, so it shows whether
            // the whole call was cancelled or only one attempt.
            val context = coroutineContext
            // Waits for the first valid token and performs the request with it
            ktorClient.tokenObserver(true)
                .mapLatest { validation ->
                    val token = (validation as? RequestValidation.Valid)?.token ?: return@mapLatest null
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
                            withAccessToken,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token
                        )
                        val response = HttpStatement(builder, httpClient).execute()
                        try {
                            val statusCode = response.status.toStatusCode()
                            // The body is nullable, so an empty payload still gives a ResultNet
                            // with the real status code.
                            val body = response.body<BaseResponseNet<ClientCountsModelNet>?>()
                            val result = ResultNet(statusCode, body)
                            ktorClient.onSuccessResponse(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            // Reading or parsing the body failed after a response arrived, so the
                            // status code is kept alongside the error.
                            ResultNet(response.status.toStatusCode(), error = e)
                        }
                    } catch (e: CancellationException) {
                        // A still-active caller means mapLatest cancelled this attempt for a newer
                        // token; returning null lets that newer attempt supply the result.
                        if (!context.isActive) throw e
                        null
                    } catch (e: Exception) {
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }
}
