/*
 * Sends three authenticated JSON POST requests for a client's book lists and wraps each answer in
 * a ResultNet. Each method builds its endpoint path, body, version value and default timeout, then
 * runs the same pipeline inside client.refreshToken.prepareRequestWithResult. That pipeline
 * watches the token flow from ktorClient.tokenObserver, sends the request once a valid token
 * arrives, and returns the first non-null outcome. A newer token emission cancels an in-flight
 * request, so the request is sent again with the newer token.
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
import ru.telvolin.books.octopus.network.entity.request.favorites.SaveFavoriteCommonModelNet
import ru.telvolin.books.octopus.network.entity.request.favorites.sort.SortPurchasedBooksModelNet
import ru.telvolin.books.octopus.network.entity.request.favorites.sort.SortWishBooksModelNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientBookListModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Every call goes through the shared RefreshClient: its refreshToken wraps each request, and its
 * ktorClient supplies the token flow, HTTP client, logger, default headers and host URL.
 */
class UserBooksClient(private val client: RefreshClient) {

    /**
     * Posts the wish-list sort model to the search endpoint with api-version 5.4 as a header and
     * no query parameters.
     */
    suspend fun getClientBooks(
        sortWishBooksModelNet: SortWishBooksModelNet,
    ): ResultNet<ClientBookListModelNet> {
        val path = Path.EndpointPath("api/clients/books/search")
        val requestType = RequestType.Post(sortWishBooksModelNet)
        val requestHeaders = hashMapOf("api-version" to "5.4")
        val timeoutInfo = RequestTimeout.Builder().build()
        val params = emptyMap<String, String>()
        // Everything inside this block runs under whatever handling prepareRequestWithResult
        // applies, and its last expression, the first non-null flow value, becomes the method's
        // result.
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // The caller's context is captured here so the cancellation handler below can tell
            // whether the caller itself was cancelled.
            val context = coroutineContext
            // mapLatest cancels the running block when a newer validation value arrives, and
            // first() stops collecting after one non-null value. A non-valid validation maps to
            // null, so the method waits for a valid token instead of sending an unauthenticated
            // request.
            ktorClient.tokenObserver(true).mapLatest { validation ->
                val token = (validation as? RequestValidation.Valid ?: return@mapLatest null).token
                try {
                    val httpClient = ktorClient.baseHttpClient
                    val builder = HttpRequestBuilder()
                    builder.prepareRequest(
                        path, requestType, ContentType.Application.Json, timeoutInfo, requestHeaders, params, true,
                        ktorClient.appLogger, ktorClient.defaultHeaders, ktorClient.hostUrl, token,
                    )
                    // A failure while sending, other than cancellation, lands in the outer
                    // Exception handler rather than the inner one.
                    val response = HttpStatement(builder, httpClient).execute()
                    // Both timestamps are epoch milliseconds, so a request stamped 1000 and a
                    // response stamped 1250 give a duration of 250.
                    val duration = response.responseTime.timestamp - response.requestTime.timestamp
                    try {
                        val statusCode = response.status.toStatusCode()
                        // A body that cannot be parsed into the expected type throws here and
                        // becomes an error result below.
                        val body = response.body<BaseResponseNet<ClientBookListModelNet>?>()
                        val result = ResultNet(statusCode, body)
                        // Reached only after status and body were read; if this callback throws,
                        // the parsed result is replaced by the error result below.
                        ktorClient.onSuccessResponse(ResponseInfoNet(response.request.url.toString(), duration))
                        result
                    } catch (e: CancellationException) {
                        // Rethrown so that cancellation is never turned into an error result.
                        throw e
                    } catch (e: Throwable) {
                        // Keeps the HTTP status but drops the body and attaches the exception.
                        ResultNet(response.status.toStatusCode(), null, e)
                    }
                } catch (e: CancellationException) {
                    // Cancellation of the caller is rethrown, otherwise the token update is awaited
                    if (!context.isActive) throw e
                    // The null is removed by filterNotNull, so collection continues until the next
                    // token value produces a result.
                    null
                } catch (e: Exception) {
                    // Whatever onGetException returns is emitted in place of a response; a
                    // non-null value ends the wait through first().
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
        }
    }

    /**
     * Runs the same token-driven pipeline as getClientBooks with the purchased-books sort model,
     * so any change to one copy has to be made in the other.
     */
    suspend fun getClientPurchasedBooks(
        sortPurchasedBooksModelKmm: SortPurchasedBooksModelNet
    ): ResultNet<ClientBookListModelNet> {
        // Differs from the wish-list search only in this endpoint and the request model.
        val path = Path.EndpointPath("api/clients/books/purchased/search")
        val requestType = RequestType.Post(sortPurchasedBooksModelKmm)
        val requestHeaders = hashMapOf("api-version" to "5.4")
        val timeoutInfo = RequestTimeout.Builder().build()
        val params = emptyMap<String, String>()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            val context = coroutineContext
            ktorClient.tokenObserver(true).mapLatest { validation ->
                val token = (validation as? RequestValidation.Valid ?: return@mapLatest null).token
                try {
                    val httpClient = ktorClient.baseHttpClient
                    val builder = HttpRequestBuilder()
                    builder.prepareRequest(
                        path, requestType, ContentType.Application.Json, timeoutInfo, requestHeaders, params, true,
                        ktorClient.appLogger, ktorClient.defaultHeaders, ktorClient.hostUrl, token,
                    )
                    val response = HttpStatement(builder, httpClient).execute()
                    val duration = response.responseTime.timestamp - response.requestTime.timestamp
                    try {
                        val statusCode = response.status.toStatusCode()
                        val body = response.body<BaseResponseNet<ClientBookListModelNet>?>()
                        val result = ResultNet(statusCode, body)
                        ktorClient.onSuccessResponse(ResponseInfoNet(response.request.url.toString(), duration))
                        result
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        ResultNet(response.status.toStatusCode(), null, e)
                    }
                } catch (e: CancellationException) {
                    // Same rule as in getClientBooks: a cancelled caller propagates, while a
                    // cancellation coming from mapLatest waits for the next token.
                    if (!context.isActive) throw e
                    null
                } catch (e: Exception) {
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
        }
    }

    /**
     * Posts the whole list as the JSON body and expects an EmptyObj payload, so success is read
     * from the status and the wrapper.
     */
    suspend fun setClientBooks(list: List<SaveFavoriteCommonModelNet>): ResultNet<EmptyObj> {
        val path = Path.EndpointPath("api/clients/books")
        val requestType = RequestType.Post(list)
        // Here the api-version goes among the params, not the headers
        val params = hashMapOf("api-version" to "5.0")
        val timeoutInfo = RequestTimeout.Builder().build()
        // Empty headers, because the version travels in the query parameters.
        val requestHeaders = emptyMap<String, String>()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            val context = coroutineContext
            ktorClient.tokenObserver(true).mapLatest { validation ->
                val token = (validation as? RequestValidation.Valid ?: return@mapLatest null).token
                try {
                    val httpClient = ktorClient.baseHttpClient
                    val builder = HttpRequestBuilder()
                    builder.prepareRequest(
                        path, requestType, ContentType.Application.Json, timeoutInfo, requestHeaders, params, true,
                        ktorClient.appLogger, ktorClient.defaultHeaders, ktorClient.hostUrl, token,
                    )
                    val response = HttpStatement(builder, httpClient).execute()
                    val duration = response.responseTime.timestamp - response.requestTime.timestamp
                    try {
                        val statusCode = response.status.toStatusCode()
                        // An EmptyObj wrapper is parsed, so a body with any other shape fails and
                        // goes to the error result.
                        val body = response.body<BaseResponseNet<EmptyObj>?>()
                        val result = ResultNet(statusCode, body)
                        ktorClient.onSuccessResponse(ResponseInfoNet(response.request.url.toString(), duration))
                        result
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        ResultNet(response.status.toStatusCode(), null, e)
                    }
                } catch (e: CancellationException) {
                    // A cancelled caller still propagates here, while cancellation caused by a
                    // newer token is swallowed.
                    if (!context.isActive) throw e
                    null
                } catch (e: Exception) {
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
        }
    }

}
