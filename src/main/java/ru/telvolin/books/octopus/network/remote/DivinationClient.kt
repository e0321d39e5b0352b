package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.divination.DivinationQuotationBookListModelNet
import ru.telvolin.books.octopus.network.entity.response.divination.DivinationQuotationModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Opting in is required because every request below uses mapLatest on the token flow, which is
 * marked as an experimental coroutines API.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DivinationClient(
    private val client: RefreshClient
) {
    /**
     * Fetches the quotation book list. The token flow is mapped to request attempts, and the first
     * non-null result is returned to the caller.
     */
    suspend fun getDivinationQuotationsBooks(): ResultNet<DivinationQuotationBookListModelNet> {
        val path = Path.EndpointPath("api/divinations/quotations/books")
        // Only the two parameterless endpoints send this api-version header. The bookId variant
        // sends an empty header map.
        val requestHeaders = hashMapOf("api-version" to "5.2")
        val requestType = RequestType.Get
        // A builder with nothing set gives the default timeout for each attempt.
        val timeoutInfo = RequestTimeout.Builder().build()
        val params = emptyMap<String, Any>()
        // The whole flow pipeline runs inside prepareRequestWithResult on the refresh token
        // object. Its handling of the returned ResultNet is defined outside this class.
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // The outer coroutine's context is captured here, because inside the mapLatest block
            // coroutineContext would be the child's. The catch below needs to know whether the
            // caller itself was cancelled, not just this attempt.
            val context = coroutineContext
            // mapLatest cancels a running attempt whenever tokenObserver emits again, so only the
            // newest validation's request can finish. Validations that are not Valid map to null,
            // and filterNotNull drops them, so first() keeps suspending until some attempt yields
            // a value.
            ktorClient.tokenObserver(true).mapLatest<RequestValidation, ResultNet<DivinationQuotationBookListModelNet>?> { validation ->
                val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                val token = valid.token
                try {
                    val httpClient = ktorClient.baseHttpClient
                    val builder = HttpRequestBuilder()
                    // The request is assembled from the endpoint path, method, JSON content type,
                    // timeout, headers, params, logger, default headers, host URL and the token
                    // taken from the current Valid emission.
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
                    // The request is executed here. A transport failure skips the inner try and is
                    // handled by the outer catches.
                    val response = HttpStatement(builder, httpClient).execute()
                    response.responseTime.timestamp - response.requestTime.timestamp
                    // This inner try covers only reading the response. Once a response exists, a
                    // failure still becomes a ResultNet carrying the real status code instead of
                    // going to onGetException.
                    try {
                        val statusCode = response.status.toStatusCode()
                        // The body is read as a nullable BaseResponseNet, so an empty body
                        // deserializes to null rather than failing.
                        val body = response.body<BaseResponseNet<DivinationQuotationBookListModelNet>?>()
                        val result = ResultNet(statusCode, body)
                        // The success callback gets the final URL and the time between the request
                        // and response timestamps, for example 1500 - 1200 = 300. Because it runs
                        // inside the inner try, an exception it throws replaces the result with an
                        // error ResultNet.
                        ktorClient.onSuccessResponse.invoke(
                            ResponseInfoNet(
                                response.request.url.toString(),
                                response.responseTime.timestamp - response.requestTime.timestamp
                            )
                        )
                        result
                    } catch (e: Throwable) {
                        // Cancellation is rethrown so the outer catch can decide whether it ends
                        // the call or only this attempt.
                        if (e is CancellationException) throw e
                        // The status is still known, so the failed read is reported with a null
                        // body plus the exception.
                        ResultNet(response.status.toStatusCode(), null, e)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is only propagated when the calling coroutine itself is no longer active
                    if (!context.isActive) throw e
                    // The caller is still active, so the attempt was superseded by a newer token
                    // emission. The null is dropped, and first() waits for the replacement
                    // attempt's result.
                    null
                } catch (e: Exception) {
                    // Whatever onGetException returns becomes this attempt's value. If it returns
                    // null, filterNotNull skips it like an invalid token and the call keeps
                    // waiting.
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
        }
    }

    /**
     * Same pipeline as the book list request, but it targets the global random quotation endpoint
     * and parses a single quotation model.
     */
    suspend fun getDivinationQuotationsRandomGlobal(): ResultNet<DivinationQuotationModelNet> {
        val path = Path.EndpointPath("api/divinations/quotations/random/global")
        val requestHeaders = hashMapOf("api-version" to "5.2")
        val requestType = RequestType.Get
        val timeoutInfo = RequestTimeout.Builder().build()
        val params = emptyMap<String, Any>()
        // Each call builds a fresh flow and request builder, so no state is shared between
        // concurrent calls apart from the RefreshClient's ktor client.
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            val context = coroutineContext
            ktorClient.tokenObserver(true).mapLatest<RequestValidation, ResultNet<DivinationQuotationModelNet>?> { validation ->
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
                    response.responseTime.timestamp - response.requestTime.timestamp
                    try {
                        val statusCode = response.status.toStatusCode()
                        val body = response.body<BaseResponseNet<DivinationQuotationModelNet>?>()
                        val result = ResultNet(statusCode, body)
                        ktorClient.onSuccessResponse.invoke(
                            ResponseInfoNet(
                                response.request.url.toString(),
                                response.responseTime.timestamp - response.requestTime.timestamp
                            )
                        )
                        result
                    } catch (e: Throwable) {
                        if (e is CancellationException) throw e
                        ResultNet(response.status.toStatusCode(), null, e)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is only propagated when the calling coroutine itself is no longer active
                    if (!context.isActive) throw e
                    null
                } catch (e: Exception) {
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
        }
    }

    /**
     * Requests a random quotation restricted to one book. The bookId goes in the params map rather
     * than the path.
     */
    suspend fun getDivinationQuotationsRandom(bookId: Int): ResultNet<DivinationQuotationModelNet> {
        val path = Path.EndpointPath("api/divinations/quotations/random")
        // prepareRequest receives bookId as the only parameter. With RequestType.Get,
        // prepareRequest presumably adds it to the URL, but its handling is defined outside this
        // class.
        val params = hashMapOf("bookId" to bookId)
        val requestType = RequestType.Get
        val timeoutInfo = RequestTimeout.Builder().build()
        // Unlike the two other endpoints, no api-version header is sent here. Only the ktor
        // client's default headers apply.
        val requestHeaders = emptyMap<String, String>()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            val context = coroutineContext
            // Every token emission restarts the request with the new token. A bookId request
            // interrupted by a refresh is therefore sent again, not resumed.
            ktorClient.tokenObserver(true).mapLatest<RequestValidation, ResultNet<DivinationQuotationModelNet>?> { validation ->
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
                    response.responseTime.timestamp - response.requestTime.timestamp
                    try {
                        val statusCode = response.status.toStatusCode()
                        val body = response.body<BaseResponseNet<DivinationQuotationModelNet>?>()
                        val result = ResultNet(statusCode, body)
                        ktorClient.onSuccessResponse.invoke(
                            ResponseInfoNet(
                                response.request.url.toString(),
                                response.responseTime.timestamp - response.requestTime.timestamp
                            )
                        )
                        result
                    } catch (e: Throwable) {
                        // As in the other endpoints, cancellation escapes the inner catch so the
                        // outer catch can check the captured context.
                        if (e is CancellationException) throw e
                        ResultNet(response.status.toStatusCode(), null, e)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is only propagated when the calling coroutine itself is no longer active
                    if (!context.isActive) throw e
                    // Returning null keeps the flow collecting. The call resolves only when a
                    // later attempt produces a result or the caller is cancelled.
                    null
                } catch (e: Exception) {
                    // Non-cancellation failures before a response exists, such as building or
                    // sending the request, are turned into a result by the ktor client's shared
                    // exception handler.
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
        }
    }
}
