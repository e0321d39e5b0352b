/*
 * Sends one similar-content request with the token from a validation and turns the HTTP response
 * into a ResultNet. Sending and body reading are wrapped separately. In both, cancellation returns
 * null while the caller's context is still active and is rethrown otherwise, and other exceptions
 * go to the client's onGetException. A null return means this validation produced no result, so
 * the caller waits for the next one.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.isActive

import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.StatusCodeNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseBookModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchNamedOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

@Suppress("LongParameterList", "TooGenericExceptionCaught", "LoopWithTooManyJumpStatements")
internal suspend fun similarContentRequest(
    client: KtorClient,
    context: CoroutineContext,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String?>,
    params: Map<String, String?>,
    withAccessToken: Boolean,
    validation: RequestValidation,
): ResultNet<SearchNamedOutputModelNet<BaseBookModelNet>>? {
    // Any validation other than Valid returns null, which the caller's filterNotNull skips.
    if (validation !is RequestValidation.Valid) {
        @Suppress("ReturnCount", "BMNoReturnInLoop")
        return null
    }

    val token = validation.token

    val response: HttpResponse = try {
        val httpClient = client.baseHttpClient
        val builder = HttpRequestBuilder()
        // All request settings, including host, default headers and the access token, are passed
        // to prepareRequest to fill the builder.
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
            accessToken = token,
        )
        val statement = HttpStatement(builder, httpClient)
        statement.execute()
    } catch (cancelException: CancellationException) {
        when {
            // A still-active caller context means only this attempt was cancelled, for example by
            // mapLatest on a newer validation, so returning null lets the flow continue.
            !context.isActive -> throw cancelException
            else -> return null
        }
    } catch (throwable: Exception) {
        // Failures while sending are turned by the client into the returned result.
        return client.onGetException(throwable)
    }

    return try {
        // Time in milliseconds between the request and response timestamps; for example, sent at
        // 1000 and answered at 1250 gives 250.
        val responseTime: Long = response.responseTime.timestamp - response.requestTime.timestamp
        try {
            val statusCode: StatusCodeNet = response.status.toStatusCode()
            // Declared nullable, so a null body is stored in the result instead of failing.
            val baseResponse =
                response.body<BaseResponseNet<SearchNamedOutputModelNet<BaseBookModelNet>>?>()

            val result = ResultNet(
                statusCode = statusCode,
                response = baseResponse,
            )
            // Success is reported only after the body was read; a parse failure skips this call
            // and produces an error result below.
            client.onSuccessResponse(
                ResponseInfoNet(
                    url = response.request.url.toString(),
                    requestDuration = responseTime
                )
            )
            result
        } catch (cancelException: CancellationException) {
            // Rethrown so the outer handler decides between propagating and returning null.
            throw cancelException
        } catch (throwable: Throwable) {
            // Any other failure while reading the body is reported as an error result
            ResultNet(
                statusCode = response.status.toStatusCode(),
                error = throwable
            )
        }
    } catch (cancelException: CancellationException) {
        when {
            !context.isActive -> throw cancelException
            else -> return null
        }
    } catch (throwable: Exception) {
        // Unexpected failures here are also mapped by the client, and that value becomes the
        // function result.
        client.onGetException(throwable)
    }
}
