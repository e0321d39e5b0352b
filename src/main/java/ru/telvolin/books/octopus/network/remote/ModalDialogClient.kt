/*
 * Fetches the publisher modal dialog for a book over HTTP, sending the request only after the
 * token stream reports a valid token. ModalDialogClient gets both the token refresh wrapper and
 * the Ktor client wrapper from RefreshClient. getPublisherModalDialog builds a fixed GET request,
 * maps each token emission to an attempt and wraps the response in a ResultNet. The first non-null
 * outcome ends collection. Through mapLatest, a newer token emission cancels any attempt still in
 * flight.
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
import ru.telvolin.books.octopus.network.entity.response.modal.PublisherModalNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Keeps no state besides the RefreshClient, so separate calls share nothing but that client.
 */
class ModalDialogClient(
    private val client: RefreshClient
) {

    /**
     * Emissions other than RequestValidation.Valid map to null, and filterNotNull drops them, so
     * the call suspends until a valid token arrives; first() then returns the first non-null
     * outcome, either a ResultNet or whatever onGetException yields.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun getPublisherModalDialog(contentId: Int): ResultNet<PublisherModalNet>? {
        val path = Path.EndpointPath(MODAL)
        val requestHeaders = mapOf("api-version" to "5.2")
        // The book is passed as the bookId parameter, built from contentId as given.
        val params = hashMapOf("bookId" to contentId)
        val requestType = RequestType.Get
        val timeoutInfo = RequestTimeout.Builder().build()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // The caller's context is captured outside the flow, so the cancellation check below
            // tests the caller rather than the mapLatest child coroutine that a newer token
            // cancels.
            val context = coroutineContext
            ktorClient.tokenObserver(true)
                .mapLatest<RequestValidation, ResultNet<PublisherModalNet>?> { validation ->
                    // Requests are only sent once a valid token is available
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
                            token,
                        )
                        val response = HttpStatement(builder, httpClient).execute()
                        response.responseTime.timestamp
                        response.requestTime.timestamp
                        // A failed status conversion or body parse still yields a ResultNet, with
                        // the status, a null body and the exception, instead of reaching the outer
                        // handlers.
                        try {
                            val statusCode = response.status.toStatusCode()
                            val body = response.body<BaseResponseNet<PublisherModalNet>?>()
                            val result = ResultNet<PublisherModalNet>(statusCode, body)
                            // The success callback gets the request URL and the time between the
                            // request and response timestamps.
                            ktorClient.onSuccessResponse.invoke(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp,
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            ResultNet<PublisherModalNet>(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // Rethrows only if the caller itself is cancelled; otherwise the attempt
                        // was superseded, and the null result is filtered out while the next
                        // token's attempt proceeds.
                        if (!context.isActive) throw e
                        null
                    } catch (e: Exception) {
                        // Its return value becomes this emission's result; a null return keeps the
                        // flow waiting for another token.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }
}

private const val MODAL = "/api/books/modal"
