/*
 * Performs the kids feed request once a valid token is available and returns the first non-null
 * result. Each value from the token observer goes through mapLatest: values that are not Valid map
 * to null, and a valid token drives building and executing a Ktor request whose body is parsed
 * into a ResultNet. Nulls are dropped, and first() stops collecting after one result.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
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
import ru.telvolin.books.octopus.network.entity.response.kids.KidsFeedModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Requests the kids feed as soon as the token observer emits a valid token.
 */
internal suspend fun RefreshClient.requestKidsFeed(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<KidsFeedModelNet> {
    // Captured before mapLatest so that the cancellation check below tests the caller's coroutine
    // rather than the transform's own block.
    val currentContext = currentCoroutineContext()
    return ktorClient.tokenObserver(true)
        .mapLatest { validation ->
            val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
            val token = valid.token

            return@mapLatest try {
                val httpClient = ktorClient.baseHttpClient
                val builder = HttpRequestBuilder()
                builder.prepareRequest(
                    path = path,
                    requestType = type,
                    contentType = ContentType.Application.Json,
                    timeoutInfo = timeout,
                    requestHeaders = requestHeaders,
                    params = params,
                    withAccessToken = withAccessToken,
                    logger = ktorClient.appLogger,
                    defaultHeaders = ktorClient.defaultHeaders,
                    hostUrl = ktorClient.hostUrl,
                    accessToken = token
                )
                val response = HttpStatement(builder, httpClient).execute()

                // Both timestamps are epoch milliseconds, so a request sent at 1000 and answered
                // at 1250 reports a duration of 250.
                val endTime = response.responseTime.timestamp
                val startTime = response.requestTime.timestamp
                // A body that fails to parse still yields a result carrying the HTTP status and
                // the error, and the success callback is skipped.
                try {
                    ResultNet(
                        statusCode = response.status.toStatusCode(),
                        response = response.body<BaseResponseNet<KidsFeedModelNet>?>()
                    )
                        .also {
                            ktorClient.onSuccessResponse(
                                ResponseInfoNet(
                                    url = response.request.url.toString(),
                                    requestDuration = endTime - startTime
                                )
                            )
                        }
                } catch (e: Throwable) {
                    ResultNet(
                        statusCode = response.status.toStatusCode(),
                        error = e
                    )
                }
            } catch (e: CancellationException) {
                // mapLatest cancels the running block when a newer token arrives. If the caller is
                // still active, the cancellation came from that, and null lets the newer emission
                // win. A cancelled caller gets the exception rethrown.
                if (!currentContext.isActive) {
                    throw e
                } else {
                    null
                }
            } catch (e: Exception) {
                // Other failures go to the client, and whatever it returns becomes this emission's
                // result.
                ktorClient.onGetException(e)
            }
        }
        .filterNotNull()
        .first()
}
