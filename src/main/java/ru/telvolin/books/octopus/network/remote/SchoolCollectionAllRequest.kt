/*
 * Fetches the full school book collection as a suspend call that is driven by a token flow. It
 * waits on the client's token observer, and for each valid access token it builds and runs a JSON
 * request, then wraps the response in a ResultNet. mapLatest cancels a request still in flight
 * when a newer token is emitted. filterNotNull and first make the call return the first non-null
 * outcome, so non-valid tokens and replaced requests are skipped. Exceptions thrown before a
 * response exists go to onGetException, and failures while reading a response become a ResultNet
 * holding the status code and the error.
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
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookCollectionModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

internal suspend fun schoolCollectionAllRequest(
    refreshClient: RefreshClient,
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout?,
    requestHeaders: Map<String, String?>,
    params: Map<String, String?>,
    withAccessToken: Boolean,
): ResultNet<SchoolBookCollectionModelNet> {
    val ktorClient = refreshClient.ktorClient
    // Context of the calling coroutine, checked when a request is cancelled
    val requestContext = coroutineContext
    return ktorClient.tokenObserver(true)
        .mapLatest {
            // Any token state other than Valid yields null, which filterNotNull drops, so the call
            // keeps waiting for a later emission.
            val accessToken = when (it) {
                is RequestValidation.Valid -> it.token
                else -> return@mapLatest null
            }
            val response = try {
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
                    accessToken,
                )
                HttpStatement(builder, httpClient).execute()
            } catch (e: CancellationException) {
                // While the caller is still active, this cancellation came from mapLatest
                // replacing the request after a new token, so null drops it. If the caller itself
                // was cancelled, the exception is rethrown so cancellation propagates.
                if (!requestContext.isActive) throw e
                return@mapLatest null
            } catch (e: Exception) {
                // Other failures are mapped by the client's handler, and that result becomes the
                // returned outcome.
                return@mapLatest ktorClient.onGetException(e)
            }
            try {
                val code = response.status.toStatusCode()
                val body = response.body<BaseResponseNet<SchoolBookCollectionModelNet>?>()
                val result = ResultNet(
                    statusCode = code,
                    response = body,
                )
                // The duration is the response timestamp minus the request timestamp, for example
                // 1250 - 1000 = 250.
                ktorClient.onSuccessResponse.invoke(
                    ResponseInfoNet(
                        url = response.request.url.toString(),
                        requestDuration = response.responseTime.timestamp - response.requestTime.timestamp,
                    )
                )
                result
            } catch (e: Throwable) {
                // If decoding the body or the callback throws, the HTTP status is kept and the
                // throwable is stored as the error.
                ResultNet<SchoolBookCollectionModelNet>(
                    statusCode = response.status.toStatusCode(),
                    error = e
                )
            }
        }
        .filterNotNull()
        .first()
}
