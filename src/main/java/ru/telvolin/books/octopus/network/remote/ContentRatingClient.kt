/*
 * Sends book rating calls through a shared Ktor client: one searches ratings for a list of content
 * ids, the other saves a list of ratings. Both methods run the same pipeline inside the refresh
 * client's prepareRequestWithResult block. They watch the token observer flow and wait for a valid
 * token. They then build an authorized JSON POST, execute it, and wrap the status code and parsed
 * body in a ResultNet. A parsed response reports its URL and round-trip time through
 * onSuccessResponse, failures become ResultNet values, and the first non-null result is returned.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.request.rating.SaveContentRatingModelNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.rating.ContentRatingModelResultNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Holds only the RefreshClient, whose ktorClient supplies the HTTP client, host, headers, logger
 * and callbacks, and whose refreshToken wraps each request.
 */
class ContentRatingClient(
    private val client: RefreshClient,
) {

    /**
     * Posts the id list as the JSON body to the ratings search endpoint, and suspends until one
     * token emission yields a result; an empty list is sent as it is.
     */
    suspend fun getBookRating(
        contentIdsModel: List<@JvmSuppressWildcards Int>,
    ): ResultNet<ContentRatingModelResultNet> {
        val requestType = RequestType.Post(contentIdsModel)
        val path = Path.EndpointPath("api/clients/books/ratings/search")
        val timeout = RequestTimeout.Builder().build()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Captured outside mapLatest so the cancellation check below looks at the collector's
            // coroutine, not the per-emission block that mapLatest cancels whenever a newer token
            // value arrives.
            val context = coroutineContext
            // Validation states that are not Valid map to null; after filterNotNull, first stops
            // the flow once any emission produces a result, so a later token change cannot start a
            // second request.
            ktorClient.tokenObserver(true)
                .mapLatest<RequestValidation, ResultNet<ContentRatingModelResultNet>?> { validation ->
                    // Only a valid token lets the request go out
                    val token = (validation as? RequestValidation.Valid)?.token
                        ?: return@mapLatest null
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        // Passes the current token along with the client's host, default headers
                        // and logger into the builder.
                        builder.prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            timeout,
                            emptyMap(),
                            emptyMap(),
                            true,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token,
                        )
                        // A transport failure thrown here skips the inner catch and reaches the
                        // outer handlers.
                        val response = HttpStatement(builder, httpClient).execute()
                        response.responseTime.timestamp
                        response.requestTime.timestamp
                        try {
                            val statusCode = response.status.toStatusCode()
                            val body = response.body<BaseResponseNet<ContentRatingModelResultNet>?>()
                            val result = ResultNet(statusCode, body)
                            // Elapsed time is the response timestamp minus the request timestamp,
                            // e.g. 1500 minus 1200 gives 300 ms, and it is reported only after the
                            // body parsed.
                            ktorClient.onSuccessResponse.invoke(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp,
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            // When a status arrived but the body failed to parse, the result still
                            // carries the status code and the error, with no body.
                            ResultNet(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // A cancelled collector rethrows; a cancelled request alone is skipped
                        if (!context.isActive) throw e
                        // Returning null lets filterNotNull drop this emission, so collection
                        // waits for the next token value.
                        null
                    } catch (e: Exception) {
                        // Any other failure, such as a network error, is mapped by onGetException,
                        // and that value is emitted in place of a response.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }

    /**
     * Same pipeline as getBookRating, posting the rating list to the save endpoint; the body type
     * is EmptyObj, so the useful parts of the result are its status code and any error.
     */
    suspend fun sendBookRating(
        ratingModelNet: List<@JvmSuppressWildcards SaveContentRatingModelNet>,
    ): ResultNet<EmptyObj> {
        val requestType = RequestType.Post(ratingModelNet)
        val path = Path.EndpointPath("api/clients/books/ratings")
        val timeout = RequestTimeout.Builder().build()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            val context = coroutineContext
            ktorClient.tokenObserver(true)
                .mapLatest<RequestValidation, ResultNet<EmptyObj>?> { validation ->
                    // Only a valid token lets the request go out
                    val token = (validation as? RequestValidation.Valid)?.token
                        ?: return@mapLatest null
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            timeout,
                            emptyMap(),
                            emptyMap(),
                            true,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token,
                        )
                        val response = HttpStatement(builder, httpClient).execute()
                        response.responseTime.timestamp
                        response.requestTime.timestamp
                        try {
                            val statusCode = response.status.toStatusCode()
                            val body = response.body<BaseResponseNet<EmptyObj>?>()
                            val result = ResultNet(statusCode, body)
                            ktorClient.onSuccessResponse.invoke(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp,
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            ResultNet(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // A cancelled collector rethrows; a cancelled request alone is skipped
                        if (!context.isActive) throw e
                        // Same rule as in getBookRating: only the collector's own cancellation
                        // propagates.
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
