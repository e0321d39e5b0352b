/*
 * Runs a school book search over HTTP, gated on a stream of access-token states. The extension
 * function subscribes to the client's token observer and, for each Valid token, builds a JSON
 * request, executes it and wraps the status code and decoded body in a ResultNet, reporting timing
 * through onSuccessResponse. Invalid tokens and superseded attempts emit null, which is filtered
 * out, so the first real result stops collection and is returned.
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
import ru.telvolin.books.octopus.network.entity.response.school.SchoolSearchBooksOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

    @OptIn(ExperimentalCoroutinesApi::class)
    internal suspend inline fun RefreshClient.schoolBookSearchRequest(
        path: Path,
        type: RequestType,
        timeout: RequestTimeout,
        requestHeaders: Map<String, String>,
        params: Map<String, String>,
        withAccessToken: Boolean,
    ): ResultNet<SchoolSearchBooksOutputModelNet> {
        val client = ktorClient
        // Captured outside the flow so the cancellation check below tests the caller's coroutine,
        // not the inner coroutine that mapLatest cancels.
        val context = coroutineContext
        // With mapLatest, a newer token value cancels the request still running for the previous
        // one and restarts with the new token.
        return client.tokenObserver(isNeedCheckRefresh = true)
            .mapLatest<RequestValidation, ResultNet<SchoolSearchBooksOutputModelNet>?> { token ->
                if (token is RequestValidation.Valid) {
                    try {
                        val httpClient = client.baseHttpClient
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path = path,
                            requestType = type,
                            contentType = ContentType.Application.Json,
                            timeoutInfo = timeout,
                            requestHeaders = requestHeaders,
                            params = params,
                            withAccessToken = withAccessToken,
                            logger = client.appLogger,
                            defaultHeaders = client.defaultHeaders,
                            hostUrl = client.hostUrl,
                            accessToken = token.token,
                        )
                        val response = HttpStatement(
                            builder = builder,
                            client = httpClient,
                        ).execute()
                        // Elapsed time between the request and response timestamps; for example, a
                        // request at 1000 and a response at 1250 give 250.
                        val duration = response.responseTime.timestamp - response.requestTime.timestamp
                        // A separate try, so a body that fails to decode still keeps the real
                        // status code: for example, a 500 with a non-JSON body becomes a ResultNet
                        // carrying that status and the error.
                        try {
                            val result = ResultNet<SchoolSearchBooksOutputModelNet>(
                                statusCode = response.status.toStatusCode(),
                                response = response.body<BaseResponseNet<SchoolSearchBooksOutputModelNet>?>(),
                            )
                            // Reached only after the body decodes, so failed decodes never report
                            // timing.
                            client.onSuccessResponse.invoke(
                                ResponseInfoNet(
                                    url = response.request.url.toString(),
                                    requestDuration = duration
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            ResultNet<SchoolSearchBooksOutputModelNet>(
                                statusCode = response.status.toStatusCode(),
                                error = e
                            )
                        }
                    } catch (e: CancellationException) {
                        // Only a cancelled caller propagates; a superseded token just yields no result
                        if (context.isActive) {
                            // The caller is still active, so mapLatest cancelled this attempt for
                            // a newer token; null is dropped and the newer attempt's result is
                            // awaited.
                            null
                        } else {
                            throw e
                        }
                    } catch (e: Exception) {
                        // Whatever onGetException returns becomes this attempt's value; a null
                        // return is filtered out and the flow waits for the next token.
                        client.onGetException(exception = e)
                    }
                } else {
                    // Non-valid token states emit nothing, so collection keeps waiting for a Valid
                    // token.
                    null
                }
            }
            .filterNotNull()
            .first()
    }
