/*
 * Fetches a school book collection for a subject once the client's token stream yields a valid
 * token, returning the outcome as a ResultNet. Each token emission runs one HTTP request inside
 * mapLatest, so a newer emission cancels a request still in flight for the previous one. Emissions
 * that produce null are discarded by filterNotNull, and first ends collection at the first
 * non-null result. A parsed response also reports its URL and duration through onSuccessResponse.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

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

internal suspend fun RefreshClient.requestSchoolCollectionBySubject(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, Any>,
    withAccessToken: Boolean
): ResultNet<SchoolBookCollectionModelNet> {
    val ktorClient = ktorClient
    // Captured outside the flow so the catch below checks the caller's context rather than the
    // mapLatest child's, which is cancelled whenever a newer token supersedes it.
    val context = coroutineContext
    return ktorClient.tokenObserver(true)
        .mapLatest<RequestValidation, ResultNet<SchoolBookCollectionModelNet>?> { validation ->
            // Only a valid token leads to a request; other states are skipped by filterNotNull
            val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
            val token = valid.token
            try {
                val httpClient = ktorClient.baseHttpClient
                val builder = HttpRequestBuilder()
                builder.prepareRequest(
                    path, type, ContentType.Application.Json, timeout, requestHeaders,
                    params, withAccessToken, ktorClient.appLogger, ktorClient.defaultHeaders, ktorClient.hostUrl, token
                )
                // The prepared builder already carries host, headers, params and, when requested,
                // the token.
                val response = HttpStatement(builder, httpClient).execute()
                with(response) {
                    // Ktor timestamps are in milliseconds, so a request at 1000 and a response at
                    // 1250 give 250.
                    val timeTook = responseTime.timestamp - requestTime.timestamp
                    try {
                        // onSuccessResponse runs only when the body deserializes; a body failure
                        // keeps the HTTP status but stores the error instead.
                        ResultNet(
                            statusCode = status.toStatusCode(),
                            response = body<BaseResponseNet<SchoolBookCollectionModelNet>?>(),
                        ).also {
                            ktorClient.onSuccessResponse.invoke(
                                ResponseInfoNet(
                                    url = request.url.toString(),
                                    requestDuration = timeTook
                                )
                            )
                        }
                    } catch (error: Throwable) {
                        ResultNet(
                            statusCode = status.toStatusCode(),
                            error = error
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation of the surrounding request is propagated; a superseded token is just dropped
                if (!context.isActive) {
                    throw e
                }
                // Returning null lets filterNotNull skip this attempt so the flow waits for the
                // next token.
                null
            } catch (e: Exception) {
                // Whatever onGetException returns becomes this attempt's value, which ends the
                // wait unless it is null.
                ktorClient.onGetException(e)
            }
        }.filterNotNull()
        .first()
}
