/*
 * Performs one authorised request for school grades and wraps its status and body in a ResultNet.
 * It waits on the client's token observer and starts a request for each Valid token. A newer token
 * cancels an unfinished request. The first non-null outcome ends the wait.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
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
import ru.telvolin.books.octopus.network.entity.response.school.SchoolGradesModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Suspends until a Valid token has produced a result. Emissions other than Valid are mapped to
 * null and never end the wait.
 */
internal suspend fun RefreshClient.requestSchoolGrades(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<SchoolGradesModelNet> {
    val client = ktorClient
    // Context of the calling coroutine; a cancellation is rethrown only once it is no longer active
    val callerContext = coroutineContext
    // mapLatest cancels the block still running for an older emission when a new one arrives.
    // filterNotNull then drops skipped or cancelled attempts, and first() returns the first real
    // result.
    return client.tokenObserver(true)
        .mapLatest { validationResult ->
            when (validationResult) {
                is RequestValidation.Valid -> {
                    val token = validationResult.token
                    return@mapLatest try {
                        // Every part of the request comes from the arguments and the client,
                        // except the content type, which is fixed to JSON. The access token comes
                        // from the current emission.
                        val response = client.baseHttpClient.prepareRequest {
                            prepareRequest(
                                path = path,
                                requestType = requestType,
                                contentType = ContentType.Application.Json,
                                timeoutInfo = timeoutInfo,
                                requestHeaders = requestHeaders,
                                params = params,
                                withAccessToken = withAccessToken,
                                logger = client.appLogger,
                                defaultHeaders = client.defaultHeaders,
                                hostUrl = client.hostUrl,
                                accessToken = token,
                            )
                        }.execute()
                        // The duration is the difference of the two timestamps. For example, a
                        // request at 1200 and a response at 1500 give 300.
                        val requestTime = response.responseTime.timestamp - response.requestTime.timestamp
                        // Status mapping and body parsing run inside runCatching. A failure there
                        // becomes a ResultNet that carries the status and the throwable, so no
                        // exception escapes.
                        runCatching {
                            val responseStatusCode = response.status.toStatusCode()
                            val body = response.body<BaseResponseNet<SchoolGradesModelNet>?>()
                            val result = ResultNet(responseStatusCode, body)
                            // Reached only after the body has been parsed without error.
                            client.onSuccessResponse(
                                ResponseInfoNet(
                                    url = response.request.url.toString(),
                                    requestDuration = requestTime
                                )
                            )
                            result
                        }.getOrElse { throwable ->
                            ResultNet(response.status.toStatusCode(), error = throwable)
                        }
                    } catch (cancellationException: CancellationException) {
                        // A cancellation while the caller is still active means mapLatest replaced
                        // this attempt. Returning null lets the flow wait for the newer token.
                        // Otherwise the caller itself was cancelled, and the exception must
                        // propagate.
                        if (!callerContext.isActive) {
                            throw cancellationException
                        } else {
                            null
                        }
                    } catch (exception: Exception) {
                        // Any other exception goes to the client's handler, and its result becomes
                        // this attempt's outcome.
                        client.onGetException(exception)
                    }
                }

                else -> null
            }
        }
        .filterNotNull()
        .first()
}
