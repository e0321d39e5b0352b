/*
 * Sends one sequence search request with a given token validation and turns the outcome into a
 * nullable result. A null result means "try again with the next token state". A decoded body or a
 * decoding failure is wrapped in ResultNet together with the HTTP status. Transport errors are
 * handed to the client's exception handler.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.search.sequence.SearchSequenceModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import kotlin.coroutines.CoroutineContext

internal suspend fun sendSequencesSearchRequest(
    ktorClient: KtorClient,
    coroutineContext: CoroutineContext,
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>?,
    withAccessToken: Boolean,
    requestValidation: RequestValidation,
): ResultNet<SearchOutputModelNet<SearchSequenceModelNet>>? {

    // Any validation other than Valid returns null at once, without a request, so the caller goes
    // on waiting for a later emission.
    val token = if (requestValidation is RequestValidation.Valid) {
        requestValidation.token
    } else {
        return null
    }
    return try {
        val httpClient = ktorClient.baseHttpClient
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.prepareRequest(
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
            accessToken = token,
        )
        val httpResponse = HttpStatement(requestBuilder, httpClient).execute()

        // The duration is the difference between the two timestamps, for example 1500 - 1200 =
        // 300, which is milliseconds for Ktor's GMTDate.
        val requestTime = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp

        // A response has already arrived, so a failure in reading the status or decoding the body
        // is kept in the result together with the status. It is not passed to onGetException.
        try {
            val statusCode = httpResponse.status.toStatusCode()
            val result = httpResponse.body<BaseResponseNet<SearchOutputModelNet<SearchSequenceModelNet>>?>()
            result.let { responseData ->
                val resultNet = ResultNet(
                    statusCode = statusCode,
                    response = responseData,
                )
                // Reached only after the body decoded, so failed decodes are never reported as
                // successful responses.
                ktorClient.onSuccessResponse.invoke(
                    ResponseInfoNet(
                        url = httpResponse.request.url.toString(),
                        requestDuration = requestTime,
                    )
                )
                resultNet
            }
        } catch (ex: Throwable) {
            ResultNet(
                statusCode = httpResponse.status.toStatusCode(),
                error = ex,
            )
        }
    } catch (ex: CancellationException) {
        // This catch must come before the catch for Exception, because CancellationException is
        // itself an Exception. If the caller's coroutine is still active, the cancellation came
        // from elsewhere, for example mapLatest replacing this attempt. In that case null lets the
        // caller skip this attempt.
        if (!coroutineContext.isActive) {
            // Корутина отменена — пробрасываем отмену наверх.
            throw ex
        }
        null
    } catch (ex: Exception) {
        // Whatever the handler returns becomes the result for every other exception raised while
        // the request is prepared or executed.
        ktorClient.onGetException(ex)
    }
}
