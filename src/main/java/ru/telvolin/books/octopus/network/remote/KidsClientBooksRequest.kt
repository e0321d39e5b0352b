/*
 * Two entry points fetch kids client books once a valid access token is available. Both observe
 * the client's token states and run one attempt per state through mapLatest, so a newer state
 * cancels an older attempt in flight. Both drop null outcomes and return the first real result.
 * The extension function hands each attempt to executeKidsClientBooks and decodes a book list. The
 * class repeats the same steps inline, building the request in Ktor's prepareRequest block and
 * decoding an empty payload type.
 */
package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientBookListModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.tools.prepareRequest

// Runs the request for every token state and returns the first non-null result.
internal suspend fun RefreshClient.kidsClientBooksRequest(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<ClientBookListModelNet> {
    // Read outside the flow so that cancellation checks see the caller's job, not the coroutine
    // mapLatest creates for each emission.
    val callerContext = coroutineContext
    // States other than Valid map to null and are filtered out, so the call suspends until a valid
    // state yields a result.
    return ktorClient.tokenObserver(true)
        .mapLatest {
            ktorClient.executeKidsClientBooks(
                tokenState = it,
                coroutineContext = callerContext,
                path = path,
                requestType = requestType,
                timeoutInfo = timeoutInfo,
                requestHeaders = requestHeaders,
                params = params,
                withAccessToken = withAccessToken,
            )
        }
        .filterNotNull()
        .first()
}

/**
 * Request that sends the kids client books, waiting for a valid access token first.
 */
class KidsClientBooksRequest internal constructor(
    private val refreshClient: RefreshClient,
    private val path: Path,
    private val requestType: RequestType,
    private val timeoutInfo: RequestTimeout,
    private val requestHeaders: Map<String, String>,
    private val params: Map<String, String>,
    private val withAccessToken: Boolean
) {

    /**
     * Invoke request to the host.
     *
     * @return result of request (success | error)
     * @see ResultNet
     */
    suspend operator fun invoke(): ResultNet<EmptyObj> {
        val ktorClient = refreshClient.ktorClient
        val context = coroutineContext
        // Same waiting scheme as kidsClientBooksRequest: non-valid states become null and are
        // skipped, and a newer state cancels the current attempt.
        return ktorClient.tokenObserver(true)
            .mapLatest { tokenState ->
                if (tokenState is RequestValidation.Valid) {
                    val token = tokenState.token

                    try {
                        val httpClient = ktorClient.baseHttpClient

                        // The receiver inside this block is the request builder, so the inner
                        // prepareRequest call resolves to the imported tools extension that takes
                        // the token.
                        val statement = httpClient.prepareRequest {
                            prepareRequest(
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
                        }

                        val response = statement.execute()

                        // Elapsed milliseconds between sending and receiving, e.g. 1200 − 1000 =
                        // 200; it is reported only if decoding succeeds.
                        val responseTime =
                            response.responseTime.timestamp - response.requestTime.timestamp

                        try {
                            val statusCode = response.status.toStatusCode()
                            // The payload type is EmptyObj, unlike the ClientBookListModelNet
                            // decoded by the function above.
                            val baseResponse: BaseResponseNet<EmptyObj>? = response.body()
                            // onSuccessResponse runs only after the body has decoded.
                            ResultNet(statusCode, baseResponse).also {
                                ktorClient.onSuccessResponse(
                                    ResponseInfoNet(
                                        response.request.url.toString(),
                                        responseTime
                                    )
                                )
                            }
                        } catch (e: Throwable) {
                            // A failed decode still reports the HTTP status together with the
                            // throwable.
                            ResultNet(response.status.toStatusCode(), null, e)
                        }

                    } catch (e: CancellationException) {
                        // If the captured context is still active, the cancellation came from this
                        // attempt alone, such as mapLatest replacing it.
                        if (!context.isActive) {
                            throw e // in this case some parent coroutine was also cancelled
                        } else null // skipped by filterNotNull
                    } catch (e: Exception) {
                        // Other exceptions are handed to onGetException, and its value becomes
                        // this attempt's outcome.
                        ktorClient.onGetException(e)
                    }
                } else null
            }.filterNotNull().first()
    }
}
