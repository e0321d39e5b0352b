/*
 * Fetches per-book button data by posting a list of book ids to a fixed endpoint, inside the
 * RefreshClient's token-refresh wrapper. The request runs inside a flow of token validations. Each
 * valid token starts a fresh attempt, and a newer token cancels the one still in flight through
 * mapLatest. The first non-null outcome ends collection and is returned. An HTTP response becomes
 * a ResultNet holding the status and the parsed body, and other failures go to the client's
 * onGetException handler.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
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
import ru.telvolin.books.octopus.network.entity.response.cards.multiCard.MultiButtonsListModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Keeps no state of its own between calls: the ktor client, the token stream and the callbacks all
 * come from the wrapped RefreshClient.
 */
class MultiButtonsClient(
    private val client: RefreshClient
) {

    /**
     * The ids are sent as the JSON field "bookIds" exactly as given, so an empty list is still
     * posted.
     */
    suspend fun getMulticardButtons(
        bookIds: List<Int>
    ): ResultNet<MultiButtonsListModelNet> {
        val path = Path.EndpointPath("api/ui/books/multi/buttons")
        val requestHeaders = mapOf("api-version" to "5.1")
        val requestType = RequestType.Post(hashMapOf("bookIds" to bookIds))
        // A builder with nothing set, so the request gets RequestTimeout's default timeouts.
        val timeoutInfo = RequestTimeout.Builder().build()
        val withAccessToken = false
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Captured outside the flow so the cancellation handler checks the caller's coroutine
            // rather than the mapLatest child that a newer token cancels.
            val context = coroutineContext
            // Runs the request for every new token and takes the first non-null result.
            ktorClient.tokenObserver(true)
                .mapLatest { validation ->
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
                            emptyMap(),
                            withAccessToken,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token
                        )
                        val response = HttpStatement(builder, httpClient).execute()
                        response.responseTime.timestamp
                        response.requestTime.timestamp
                        // If reading the status or parsing the body throws, the result keeps the
                        // HTTP status and carries the exception, instead of reaching
                        // onGetException.
                        try {
                            val statusCode = response.status.toStatusCode()
                            val body = response.body<BaseResponseNet<MultiButtonsListModelNet>?>()
                            val result = ResultNet(statusCode, body)
                            // Reports the URL and the elapsed milliseconds: a request at 1000 with
                            // a response at 1250 reports 250.
                            ktorClient.onSuccessResponse.invoke(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            ResultNet(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // Cancelled by a newer token while the caller is still active: skip this result.
                        if (!context.isActive) throw e
                        null
                    } catch (e: Exception) {
                        // Whatever onGetException returns becomes this attempt's value, and it
                        // ends the flow unless it is null.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }
}
