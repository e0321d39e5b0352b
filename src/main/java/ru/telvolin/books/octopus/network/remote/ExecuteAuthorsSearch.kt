/*
 * Sends the authors search request through the Ktor client and turns the outcome into a ResultNet.
 * A request goes out only when validation is Valid, carrying the token that validation holds; any
 * other validation gives null. A decoded body and a decoding failure both become a ResultNet with
 * the response status, and only a decoded body reports its timing through onSuccessResponse.
 * Cancellation gives null while the caller's context is still active and is rethrown otherwise;
 * any other exception goes to onGetException, whose return value becomes the result.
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
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.search.person.SearchPersonModelNet
import ru.telvolin.books.octopus.network.tools.prepareRequest
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

suspend inline fun executeAuthorsSearch(
    client: KtorClient,
    coroutineContext: CoroutineContext,
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
    validation: RequestValidation
): ResultNet<SearchOutputModelNet<SearchPersonModelNet>>? {
    if (validation is RequestValidation.Valid) {
        return try {
            val httpClient = client.baseHttpClient
            val builder = HttpRequestBuilder()
            builder.prepareRequest(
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
                accessToken = validation.token
            )
            // execute() sends the request. A network failure throws here and reaches the generic
            // catch, so no status code exists for it.
            val response: HttpResponse = HttpStatement(builder, httpClient).execute()

            response.responseTime.timestamp
            response.requestTime.timestamp

            runCatching {
                // A body that fails to decode is caught below and kept as the error next to the
                // response status, so the caller still sees the HTTP status.
                ResultNet<SearchOutputModelNet<SearchPersonModelNet>>(
                    statusCode = response.status.toStatusCode(),
                    response = response.call.body<BaseResponseNet<SearchOutputModelNet<SearchPersonModelNet>>?>(),
                ).also {
                    // The duration is responseTime minus requestTime in milliseconds: a request at
                    // 1000 and a response at 1250 give 250. It is reported only when the body
                    // decoded.
                    client.onSuccessResponse
                        .invoke(
                            ResponseInfoNet(
                                url = response.request.url.toString(),
                                requestDuration = response.responseTime.timestamp - response.requestTime.timestamp
                            )
                        )
                }
            }.getOrElse {
                // Rethrown so the outer catch decides between null and propagation, rather than
                // storing cancellation as an error result.
                if (it is CancellationException) throw it
                ResultNet<SearchOutputModelNet<SearchPersonModelNet>>(
                    statusCode = response.status.toStatusCode(),
                    error = it
                )
            }
        } catch (e: CancellationException) {
            // Cancelled by a newer token while the caller is still active: skip this result
            if (coroutineContext.isActive) null
            else throw e
        } catch (exception: Exception) {
            // Its return value is the function's result for every other failure, including
            // failures that happen before any status exists.
            client.onGetException(exception)
        }
    }
    // Reached for any validation other than Valid; no request is made.
    return null
}
