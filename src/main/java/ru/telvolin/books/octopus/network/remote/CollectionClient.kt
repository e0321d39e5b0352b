/*
 * Fetches book collections from the server and returns each response wrapped in ResultNet. Each of
 * the four public methods builds its own endpoint path, parameter map and api-version header. Each
 * then runs the same pipeline inside client.refreshToken.prepareRequestWithResult: it watches
 * ktorClient.tokenObserver(true), waits for a Valid token, sends a GET request with that token and
 * decodes the body. Non-valid token states, and requests cancelled while the caller is still
 * active, map to null; these are filtered out, so the call keeps waiting for the next token and
 * returns the first non-null result. Successful decodes are reported through onSuccessResponse,
 * and other exceptions are handed to onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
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
import ru.telvolin.books.octopus.network.entity.response.feed.GeneralPileModelNet
import ru.telvolin.books.octopus.network.entity.response.feed.PileListModelNet
import ru.telvolin.books.octopus.network.entity.response.feed.PileModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Holds no state of its own. Every call reads the Ktor client, token flow, logger, default headers
 * and host URL from the supplied RefreshClient at request time.
 */
class CollectionClient(
    private val client: RefreshClient
) {

    /**
     * Loads one page of a single collection. The id goes into the path, so id 42 requests
     * api/collections/42, while count, page and onlyAccessible go into the parameter map given to
     * prepareRequest.
     */
    suspend fun getCollection(
        id: Int,
        count: Int,
        page: Int,
        onlyAccessible: Boolean
    ): ResultNet<PileModelNet> {
        val path = Path.EndpointPath("api/collections/$id")
        val params = hashMapOf<String, Any>(
            "count" to count,
            "page" to page,
            "onlyAccessible" to onlyAccessible
        )

        // The api-version 5.2 header is passed to prepareRequest separately from
        // ktorClient.defaultHeaders, which it also receives.
        val headers = hashMapOf<String, String>(
            "api-version" to "5.2"
        )

        val requestType = RequestType.Get
        // A builder with nothing set, so the request gets whatever defaults RequestTimeout.Builder
        // supplies.
        val timeout = RequestTimeout.Builder().build()

        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Captured here, outside mapLatest, so the cancellation check below tests the caller's
            // coroutine and not the mapLatest child, which is cancelled whenever a newer token
            // state arrives.
            val context = coroutineContext
            // mapLatest runs the block again for each new token state and cancels any request
            // still running for the previous state. filterNotNull and first then wait for the
            // first non-null result and stop collecting. A non-Valid state maps to null, so no
            // request is sent until a Valid token appears.
            ktorClient.tokenObserver(true).mapLatest<RequestValidation, ResultNet<PileModelNet>?> { validation ->
                val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                val token = valid.token
                try {
                    val httpClient = ktorClient.baseHttpClient
                    // A fresh builder is made for each token state, so a retry after a token
                    // change starts from a new request that carries the new token.
                    val builder = HttpRequestBuilder()
                    builder.prepareRequest(
                        path,
                        requestType,
                        ContentType.Application.Json,
                        timeout,
                        headers,
                        params,
                        false,
                        ktorClient.appLogger,
                        ktorClient.defaultHeaders,
                        ktorClient.hostUrl,
                        token
                    )
                    // Executes on baseHttpClient. A connection or transport failure here skips the
                    // inner try and is handled by the outer catches.
                    val response = HttpStatement(builder, httpClient).execute()
                    try {
                        val statusCode = response.status.toStatusCode()
                        // Decoding is attempted for every status code, error statuses included,
                        // and the status is carried alongside the body in ResultNet.
                        val body = response.body<BaseResponseNet<PileModelNet>?>()
                        val result = ResultNet(statusCode, body)
                        // Reports the full request URL and the round-trip time, taken as the
                        // response timestamp minus the request timestamp. A request stamped at
                        // 1000 ms and answered at 1250 ms reports 250. This runs only after
                        // decoding has succeeded.
                        ktorClient.onSuccessResponse(
                            ResponseInfoNet(
                                response.request.url.toString(),
                                response.responseTime.timestamp - response.requestTime.timestamp
                            )
                        )
                        result
                    } catch (e: Throwable) {
                        // A failure in decoding or in reporting still yields a result: the HTTP
                        // status, a null body and the caught throwable. The caller therefore sees
                        // the status even when the payload cannot be used.
                        ResultNet(response.status.toStatusCode(), null, e)
                    }
                } catch (e: CancellationException) {
                    // Only a cancelled caller propagates; otherwise wait for the next token
                    if (!context.isActive) throw e
                    null
                } catch (e: Exception) {
                    // Any other exception, such as a failed connection, is passed to
                    // onGetException, and its return value becomes this attempt's result.
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
        }
    }

    /**
     * Loads a page of collections for a screen. Unlike getCollection, the path is fixed and
     * screenId is sent in the parameter map. Request building and result handling follow
     * getCollection step for step.
     */
    suspend fun getCollections(
        screenId: Int,
        count: Int,
        page: Int
    ): ResultNet<PileListModelNet> {
        val path = Path.EndpointPath("api/collections")
        val params = hashMapOf<String, Any>(
            "screenId" to screenId,
            "count" to count,
            "page" to page
        )

        val headers = hashMapOf<String, String>(
            "api-version" to "5.2"
        )

        val requestType = RequestType.Get
        val timeout = RequestTimeout.Builder().build()

        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // As in getCollection, the caller's context is taken before mapLatest so that only the
            // caller's own cancellation is rethrown.
            val context = coroutineContext
            ktorClient.tokenObserver(true).mapLatest<RequestValidation, ResultNet<PileListModelNet>?> { validation ->
                val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                val token = valid.token
                try {
                    val httpClient = ktorClient.baseHttpClient
                    val builder = HttpRequestBuilder()
                    builder.prepareRequest(
                        path,
                        requestType,
                        ContentType.Application.Json,
                        timeout,
                        headers,
                        params,
                        false,
                        ktorClient.appLogger,
                        ktorClient.defaultHeaders,
                        ktorClient.hostUrl,
                        token
                    )
                    val response = HttpStatement(builder, httpClient).execute()
                    try {
                        val statusCode = response.status.toStatusCode()
                        // Decodes to a list of piles instead of a single PileModelNet. A decode
                        // failure falls to the Throwable catch below with the status kept.
                        val body = response.body<BaseResponseNet<PileListModelNet>?>()
                        val result = ResultNet(statusCode, body)
                        ktorClient.onSuccessResponse(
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
                    // Only a cancelled caller propagates; otherwise wait for the next token
                    if (!context.isActive) throw e
                    null
                } catch (e: Exception) {
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
        }
    }

    /**
     * Loads collections that contain a given book. contentId is sent under the bookId key, and the
     * payload is a SearchOutputModelNet of GeneralPileModelNet items.
     */
    suspend fun getContentCollection(
        contentId: Int,
        count: Int,
        page: Int
    ): ResultNet<SearchOutputModelNet<GeneralPileModelNet>> {
        val path = Path.EndpointPath("api/books/collections")
        val params = hashMapOf<String, Any>(
            "bookId" to contentId,
            "count" to count,
            "page" to page
        )

        val headers = hashMapOf<String, String>(
            "api-version" to "5.2"
        )

        val requestType = RequestType.Get
        val timeout = RequestTimeout.Builder().build()

        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            val context = coroutineContext
            // Same token-driven pipeline as getCollection; only the decoded result type differs.
            ktorClient.tokenObserver(true)
                .mapLatest<RequestValidation, ResultNet<SearchOutputModelNet<GeneralPileModelNet>>?> { validation ->
                    val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                    val token = valid.token
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            timeout,
                            headers,
                            params,
                            false,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token
                        )
                        val response = HttpStatement(builder, httpClient).execute()
                        try {
                            val statusCode = response.status.toStatusCode()
                            // A body of a different shape fails here and becomes a ResultNet with
                            // the status, a null body and the exception.
                            val body = response.body<BaseResponseNet<SearchOutputModelNet<GeneralPileModelNet>>?>()
                            val result = ResultNet(statusCode, body)
                            ktorClient.onSuccessResponse(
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
                        // Only a cancelled caller propagates; otherwise wait for the next token
                        if (!context.isActive) throw e
                        null
                    } catch (e: Exception) {
                        // Connection errors for this endpoint go through the same onGetException
                        // handling as in the other methods.
                        ktorClient.onGetException(e)
                    }
                }.filterNotNull().first()
        }
    }

    /**
     * Loads a page of recommended collections. collectionId is sent under the screenId key,
     * together with count, page and onlyAccessible, and the response decodes to the same
     * PileModelNet type as getCollection.
     */
    suspend fun getRecomendedCollection(
        collectionId: Int,
        count: Int,
        page: Int,
        onlyAccessible: Boolean
    ): ResultNet<PileModelNet> {
        val path = Path.EndpointPath("api/collections/recommended")
        val params = hashMapOf<String, Any>(
            "screenId" to collectionId,
            "count" to count,
            "page" to page,
            "onlyAccessible" to onlyAccessible
        )

        val headers = hashMapOf<String, String>(
            "api-version" to "5.2"
        )

        val requestType = RequestType.Get
        val timeout = RequestTimeout.Builder().build()

        // Nothing is sent until the token flow emits a Valid state, so with no valid token this
        // call keeps waiting.
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            val context = coroutineContext
            ktorClient.tokenObserver(true).mapLatest<RequestValidation, ResultNet<PileModelNet>?> { validation ->
                val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                val token = valid.token
                try {
                    val httpClient = ktorClient.baseHttpClient
                    val builder = HttpRequestBuilder()
                    builder.prepareRequest(
                        path,
                        requestType,
                        ContentType.Application.Json,
                        timeout,
                        headers,
                        params,
                        false,
                        ktorClient.appLogger,
                        ktorClient.defaultHeaders,
                        ktorClient.hostUrl,
                        token
                    )
                    // Each new token state may restart this request. Only the first attempt that
                    // produces a non-null result is returned.
                    val response = HttpStatement(builder, httpClient).execute()
                    try {
                        val statusCode = response.status.toStatusCode()
                        val body = response.body<BaseResponseNet<PileModelNet>?>()
                        val result = ResultNet(statusCode, body)
                        // Timing is reported only when the body decoded; a failed decode reports
                        // nothing and goes to the catch below.
                        ktorClient.onSuccessResponse(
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
                    // Only a cancelled caller propagates; otherwise wait for the next token
                    if (!context.isActive) throw e
                    null
                } catch (e: Exception) {
                    // Its return value is the result of this attempt, the same as in the other
                    // three methods.
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
        }
    }

}
