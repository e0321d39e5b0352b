/*
 * Calls the promo-code endpoints through a RefreshClient and returns each response as a ResultNet.
 * The public methods only choose the path, method, query parameters or body, and whether the
 * access token is attached. The shared request helper waits for a Valid token from the client's
 * token observer, then builds and runs one Ktor request. It parses the body, reports the call
 * timing, and returns the first non-null outcome.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.encodeURLPath
import io.ktor.util.reflect.typeInfo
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
import ru.telvolin.books.octopus.network.entity.request.promocode.ActivateRequestPromoCodeModelNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.promocode.ActivatePromoCodeModelNet
import ru.telvolin.books.octopus.network.entity.response.promocode.CheckPromoCodeModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

class PromoCodeClient(
    private val client: RefreshClient,
) {

    /**
     * The code is URL-path-encoded before it goes into the path. bookId is sent as a query
     * parameter and may be null. No access token is attached.
     */
    suspend fun checkPromoCode(promoCode: String, bookId: Int?): ResultNet<CheckPromoCodeModelNet>? = request(
        path = Path.EndpointPath("api/promocode/check/${promoCode.encodeURLPath()}".toString()),
        params = hashMapOf("bookId" to bookId),
        requestType = RequestType.Get,
    )

    /**
     * Code and book id travel in a POST body rather than the URL, and, unlike the check, the
     * access token is attached.
     */
    suspend fun activatePromoCode(promoCode: String, bookId: Int?): ResultNet<ActivatePromoCodeModelNet>? = request(
        requestType = RequestType.Post(ActivateRequestPromoCodeModelNet(promoCode = promoCode, bookId = bookId)),
        path = Path.EndpointPath("api/promocode/redeem"),
        withAccessToken = true,
    )

    /**
     * Waits for a valid token, sends the request and wraps the parsed body or the error into [ResultNet].
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend inline fun <reified T> request(
        path: Path,
        requestType: RequestType,
        timeoutInfo: RequestTimeout = RequestTimeout.Builder().build(),
        requestHeaders: Map<String, String> = emptyMap(),
        params: Map<String, Any?> = emptyMap(),
        withAccessToken: Boolean = false,
    ): ResultNet<T>? = client.refreshToken.prepareRequestWithResult {
        val ktorClient = client.ktorClient
        // Captured here so the cancellation handler below tests the caller's coroutine rather than
        // the mapLatest block.
        val context = coroutineContext
        // mapLatest cancels a request still in flight when a newer token state arrives.
        // filterNotNull drops null outcomes, and first() stops collecting at the first real
        // result.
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
                        params,
                        withAccessToken,
                        ktorClient.appLogger,
                        ktorClient.defaultHeaders,
                        ktorClient.hostUrl,
                        token,
                    )
                    val response = HttpStatement(builder, httpClient).execute()
                    try {
                        val status = response.status.toStatusCode()
                        // The reified T lets the body be read as the concrete BaseResponseNet<T>;
                        // an absent body stays null.
                        val body = response.call.bodyNullable(typeInfo<BaseResponseNet<T>?>()) as BaseResponseNet<T>?
                        val result = ResultNet(status, body)
                        // Reached only when status and body were read without throwing. The
                        // reported duration is the response timestamp minus the request timestamp.
                        ktorClient.onSuccessResponse(
                            ResponseInfoNet(
                                response.request.url.toString(),
                                response.responseTime.timestamp - response.requestTime.timestamp,
                            )
                        )
                        result
                    } catch (e: Throwable) {
                        // A parse failure keeps the HTTP status and carries the exception with no
                        // body, and no success is reported.
                        ResultNet<T>(response.status.toStatusCode(), null, e)
                    }
                } catch (e: CancellationException) {
                    // Rethrow only when the calling coroutine itself was cancelled
                    if (!context.isActive) {
                        throw e
                    }
                    // When only this attempt was cancelled, for example by a newer token emission,
                    // null is returned. filterNotNull drops it, so the next attempt's result is
                    // awaited instead.
                    null
                } catch (e: Exception) {
                    // Any other exception is passed to onGetException, and its return value
                    // becomes this attempt's outcome.
                    ktorClient.onGetException(e)
                }
            }
            .filterNotNull()
            .first()
    }
}
