/*
 * Runs one search-suggestions HTTP call tied to the current access-token state and returns the
 * first usable ResultNet. The client's token observer drives a flow. Each Valid emission builds a
 * request through prepareRequest, executes it and decodes the body. Emissions that are not Valid
 * map to null and are filtered out, so invoke suspends until a valid token appears. Because
 * mapLatest is used, a newer token state cancels any attempt still in flight.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.util.reflect.typeInfo
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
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
import ru.telvolin.books.octopus.network.entity.response.search.suggestions.SuggestionsResultNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * All settings are fixed at construction, so every invoke call sends the same path, headers and
 * params and only the token can change.
 */
internal class SearchSuggestionsRequest(
    private val refreshClient: RefreshClient,
    private val path: Path,
    private val requestType: RequestType,
    private val timeoutInfo: RequestTimeout,
    private val requestHeaders: Map<String, String>,
    private val params: Map<String, String>,
    private val withAccessToken: Boolean
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(): ResultNet<SuggestionsResultNet> {
        val ktorClient = refreshClient.ktorClient
        // The caller's context is captured here so the cancellation handler below can tell a
        // cancelled caller from an attempt dropped by mapLatest.
        val context = coroutineContext
        // Each token update restarts the request; the first non-null result wins
        return ktorClient.tokenObserver(true)
            .mapLatest { validation ->
                val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                val token = valid.token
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
                    // A failure while decoding the body still yields a ResultNet, carrying the
                    // response's status code and the throwable, instead of reaching
                    // onGetException.
                    try {
                        val statusCode = response.status.toStatusCode()
                        @Suppress("UNCHECKED_CAST")
                        val body = response.call.bodyNullable(
                            typeInfo<BaseResponseNet<SuggestionsResultNet>?>()
                        ) as BaseResponseNet<SuggestionsResultNet>?
                        val result = ResultNet(statusCode, body)
                        // Reports the URL and the elapsed time. For example, a requestTime
                        // timestamp of 1200 and a responseTime timestamp of 1500 give 300.
                        ktorClient.onSuccessResponse(
                            ResponseInfoNet(
                                response.request.url.toString(),
                                response.responseTime.timestamp - response.requestTime.timestamp
                            )
                        )
                        result
                    } catch (e: Throwable) {
                        ResultNet<SuggestionsResultNet>(response.status.toStatusCode(), null, e)
                    }
                } catch (e: CancellationException) {
                    // If the caller is still active, the cancellation came from mapLatest
                    // replacing this attempt, so null lets the newer attempt supply the result.
                    // Otherwise the cancellation is rethrown so it propagates.
                    if (!context.isActive) {
                        throw e
                    }
                    null
                } catch (e: Exception) {
                    // Whatever onGetException returns becomes this attempt's value; a non-null
                    // value ends the flow through first.
                    ktorClient.onGetException(e)
                }
            }
            .filterNotNull()
            .first()
    }

}
