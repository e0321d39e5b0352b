/*
 * Fetches a paged feed and a single lucky book from the server, each returned as a ResultNet
 * holding a status code, a parsed body and an optional error. Both methods build a path,
 * parameters, headers and a default timeout, then run inside
 * client.refreshToken.prepareRequestWithResult. Inside, they watch the token observer, skip states
 * that are not Valid, send the request with the current token, and return the first non-null
 * result. Because mapLatest cancels an in-flight request when a newer token arrives, that
 * cancellation becomes null so the flow keeps waiting, unless the caller's own coroutine is no
 * longer active.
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
import ru.telvolin.books.octopus.network.entity.response.book.LuckyBookModelNet
import ru.telvolin.books.octopus.network.entity.response.feed.FeedModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Keeps no state beyond the RefreshClient; the host, logger, default headers and callbacks are all
 * read from its ktorClient on each call.
 */
@Suppress("AvoidMultilineLambda")
@OptIn(ExperimentalCoroutinesApi::class)
class FeedClient(
    private val client: RefreshClient,
) {

    /**
     * The result comes from the first attempt made with a Valid token, whether that is a parsed
     * success, a body-decoding failure or the value produced by onGetException.
     */
    suspend fun getFeed(screenId: Int, count: Int, page: Int): ResultNet<FeedModelNet> {
        val path = Path.EndpointPath("api/feed")
        val params = hashMapOf(
            "screenId" to screenId,
            "count" to count,
            "page" to page
        )
        // Only the feed request sends this api-version header; getLuckyBook sends none of its own.
        val requestHeaders = mapOf("api-version" to "6.2")
        val requestType = RequestType.Get
        // A builder with nothing set, so the request uses RequestTimeout's default values.
        val timeoutInfo = RequestTimeout.Builder().build()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Captured before mapLatest starts, so a later CancellationException can be checked
            // against the caller's context rather than the inner block's.
            val context = coroutineContext
            // Waits for a valid token; an invalid one yields null and the next token is awaited.
            ktorClient.tokenObserver(true)
                .mapLatest<RequestValidation, ResultNet<FeedModelNet>?> { validation ->
                    val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                    val token = valid.token
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        // The token is passed last, so a request restarted by mapLatest always
                        // carries the token from the newest Valid emission.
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
                        try {
                            // The status is read before the body, so if decoding throws, the inner
                            // catch can still report that status with the exception.
                            val result = ResultNet(
                                response.status.toStatusCode(),
                                response.body<BaseResponseNet<FeedModelNet>?>()
                            )
                            // Reached only after the body has decoded; the second value is the
                            // elapsed time, e.g. a request stamped at 1000 and a response at 1250
                            // give 250.
                            ktorClient.onSuccessResponse.invoke(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            // A decoding failure still ends the wait, as a result with a null body
                            // and the caught exception.
                            ResultNet(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // If the caller was cancelled, the exception is rethrown; otherwise it
                        // came from mapLatest moving on to a newer token, and null lets
                        // filterNotNull skip it.
                        if (!context.isActive) throw e
                        null
                    } catch (e: Exception) {
                        // Any other failure is turned into a result by onGetException, and first()
                        // returns it without trying another token.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }

    /**
     * Follows the same token-wait and request path as getFeed, with screenId as the only
     * parameter.
     */
    suspend fun getLuckyBook(screenId: Int): ResultNet<LuckyBookModelNet> {
        val path = Path.EndpointPath("api/luckybook")
        val params = hashMapOf(
            "screenId" to screenId,
        )
        val requestType = RequestType.Get
        val timeoutInfo = RequestTimeout.Builder().build()
        // Empty, so the only headers added are ktorClient.defaultHeaders and whatever
        // prepareRequest derives from the token.
        val requestHeaders = emptyMap<String, String>()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            val context = coroutineContext
            // Waits for a valid token; an invalid one yields null and the next token is awaited.
            ktorClient.tokenObserver(true)
                .mapLatest<RequestValidation, ResultNet<LuckyBookModelNet>?> { validation ->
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
                            false,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token
                        )
                        val response = HttpStatement(builder, httpClient).execute()
                        try {
                            val result = ResultNet(
                                response.status.toStatusCode(),
                                response.body<BaseResponseNet<LuckyBookModelNet>?>()
                            )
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
                        // Same rule as in getFeed: only cancellation of the caller propagates,
                        // while a replaced request waits for the next token.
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
