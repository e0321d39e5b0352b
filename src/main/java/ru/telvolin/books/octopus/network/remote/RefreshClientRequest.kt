/*
 * Sends one typed HTTP request through the Ktor client of a RefreshClient, but only once the token
 * observer reports a valid token. The observer's flow goes through mapLatest, so a new emission
 * cancels the attempt still running and starts a fresh one with the newer token. Attempts that end
 * in null are dropped by filterNotNull, and first() returns the first non-null result.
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
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

internal suspend inline fun <reified T> RefreshClient.request(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout? = null,
    requestHeaders: Map<String, String> = mapOf(),
    params: Map<String, String> = mapOf(),
    withAccessToken: Boolean
): ResultNet<T>? {
    // Context of the calling coroutine, checked when a request gets cancelled
    val context = coroutineContext
    // A null from the mapLatest block does not end the call: the function keeps suspending until a
    // later emission gives a non-null result.
    return ktorClient.tokenObserver(true).mapLatest { validTokenValue ->
        if (validTokenValue is RequestValidation.Valid) {
            try {
                val httpClient = ktorClient.baseHttpClient
                val builder = HttpRequestBuilder()
                builder.prepareRequest(
                    path = path,
                    requestType = requestType,
                    contentType = ContentType.Application.Json,
                    timeoutInfo = timeoutInfo,
                    requestHeaders = requestHeaders,
                    params = params,
                    withAccessToken = withAccessToken,
                    logger = ktorClient.appLogger,
                    defaultHeaders = ktorClient.defaultHeaders,
                    hostUrl = ktorClient.hostUrl,
                    accessToken = validTokenValue.token
                )
                // The status and body are read only after execute() returns.
                val response = HttpStatement(builder, httpClient).execute()
                try {
                    val statusCode = response.status.toStatusCode()
                    // If decoding the body throws, the catch below still keeps the status code and
                    // attaches the error.
                    val body = response.call.body<BaseResponseNet<T>?>()
                    val result = ResultNet(statusCode, body)
                    // Elapsed time is responseTime minus requestTime timestamps; for example, 1500
                    // minus 1200 reports 300.
                    ktorClient.onSuccessResponse(
                        ResponseInfoNet(
                            response.request.url.toString(),
                            response.responseTime.timestamp - response.requestTime.timestamp
                        )
                    )
                    result
                } catch (e: Throwable) {
                    ResultNet<T>(response.status.toStatusCode(), null, e)
                }
            } catch (e: CancellationException) {
                // When the caller is still active, the cancellation came from mapLatest replacing
                // this attempt, so null lets the next token retry; a cancelled caller gets the
                // exception rethrown.
                if (!context.isActive) throw e
                null
            } catch (e: Exception) {
                // Whatever onGetException returns becomes the result, and a null from it is
                // skipped like the others.
                ktorClient.onGetException(e)
            }
        } else {
            null
        }
    }.filterNotNull().first()
}
