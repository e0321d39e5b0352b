/*
 * Performs one authenticated HTTP call for a child's read-book list and returns it as a ResultNet.
 * The client's token observer drives it, and mapLatest starts a fresh request for each new token
 * state, cancelling any request still running. filterNotNull and first end collection at the first
 * non-null result, so a skipped state or a superseded attempt leaves the call waiting for the next
 * emission.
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
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientKidsReadBookListWithCountNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

suspend inline fun RefreshClient.kidsClientReadBooksRequest(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<ClientKidsReadBookListWithCountNet> {
    val client = ktorClient
    // The caller's context is captured here so that the cancellation handler can tell the caller's
    // own cancellation apart from mapLatest cancelling a superseded attempt.
    val context = coroutineContext
    return client.tokenObserver(true)
        .mapLatest<RequestValidation, ResultNet<ClientKidsReadBookListWithCountNet>?> { validation ->
            // Only a valid token state produces a request; other states are skipped
            val token = (validation as? RequestValidation.Valid)?.token ?: return@mapLatest null
            try {
                val httpClient = client.baseHttpClient
                val builder = HttpRequestBuilder()
                builder.prepareRequest(
                    path,
                    type,
                    ContentType.Application.Json,
                    timeout,
                    requestHeaders,
                    params,
                    withAccessToken,
                    client.appLogger,
                    client.defaultHeaders,
                    client.hostUrl,
                    token
                )
                // The request builder is filled by prepareRequest before this point, so the host,
                // headers, params and token are already applied when the statement runs.
                val response = HttpStatement(builder, httpClient).execute()
                // Difference of the two timestamps in milliseconds; for example, a request at 1200
                // and a response at 1500 give 300.
                val requestDuration = response.responseTime.timestamp - response.requestTime.timestamp
                try {
                    val statusCode = response.status.toStatusCode()
                    val body = response.body<BaseResponseNet<ClientKidsReadBookListWithCountNet>?>()
                    val result = ResultNet(statusCode, body)
                    // Success is reported only after the body has been read, so a body that fails
                    // to parse never reaches onSuccessResponse.
                    client.onSuccessResponse(ResponseInfoNet(response.request.url.toString(), requestDuration))
                    result
                } catch (e: Throwable) {
                    // A body that cannot be read still yields a result that keeps the real status
                    // code, with a null body and the exception.
                    ResultNet(response.status.toStatusCode(), null, e)
                }
            } catch (e: CancellationException) {
                // Cancellation of the surrounding coroutine is propagated; otherwise the value is skipped
                if (!context.isActive) throw e
                null
            } catch (e: Exception) {
                // Any other failure is passed to onGetException, and its return value becomes this
                // attempt's value.
                client.onGetException(e)
            }
        }
        .filterNotNull()
        .first()
}
