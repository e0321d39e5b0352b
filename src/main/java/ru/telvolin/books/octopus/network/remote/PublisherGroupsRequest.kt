/*
 * Sends the publisher-groups request only once a valid access token is available, and returns the
 * first non-null result. Each emission from tokenObserver(true) other than RequestValidation.Valid
 * maps to null and is dropped by filterNotNull. mapLatest cancels an in-flight request when a
 * newer validation arrives and restarts it with the new token. A failure while reading the body
 * becomes a ResultNet that keeps the HTTP status, while other exceptions are passed to
 * onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.cancellation.CancellationException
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
import ru.telvolin.books.octopus.network.entity.response.search.filters.PublisherGroupsModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Запрос на получение групп издателей
 *
 * @property path адрес запроса
 * @property type тип запроса
 * @property headers дополнительные заголовки (по умолчанию emptyMap())
 * @property timeout таймаут запроса
 * @property params параметры запроса (по умолчанию emptyMap())
 * @property withAccessToken признак запроса с токеном доступа
 */
public suspend fun RefreshClient.requestPublisherGroups(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    headers: Map<String, String> = emptyMap(),
    params: Map<String, Any?> = emptyMap(),
    withAccessToken: Boolean,
): ResultNet<PublisherGroupsModelNet>? = with(ktorClient) {
    // The caller's context is captured outside the flow, so the cancellation check below tests the
    // caller rather than the inner mapLatest coroutine.
    val context = currentCoroutineContext()
    tokenObserver(true)
        .mapLatest { validation ->
            val validToken = validation as? RequestValidation.Valid ?: return@mapLatest null
            try {
                val httpClient = baseHttpClient
                val builder = HttpRequestBuilder()
                // The builder is filled from the arguments, the client's defaults and the token of
                // the current Valid emission.
                builder.prepareRequest(
                    path,
                    type,
                    ContentType.Application.Json,
                    timeout,
                    headers,
                    params,
                    withAccessToken,
                    appLogger,
                    defaultHeaders,
                    hostUrl,
                    validToken.token
                )
                val httpResponse = HttpStatement(builder, httpClient).execute()
                val timeToRequest = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
                try {
                    val result = ResultNet(
                        statusCode = httpResponse.status.toStatusCode(),
                        response = httpResponse.body<BaseResponseNet<PublisherGroupsModelNet>?>()
                    )
                    // requestDuration is the response timestamp minus the request timestamp, for
                    // example 1250 − 1000 = 250.
                    val responseInfo = ResponseInfoNet(
                        url = httpResponse.request.url.toString(),
                        requestDuration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp
                    )
                    // onSuccessResponse runs only after the body has been decoded, so it is
                    // skipped when decoding fails.
                    onSuccessResponse.invoke(responseInfo)
                    result
                } catch (e: Throwable) {
                    // The error result keeps the real HTTP status together with the thrown error.
                    ResultNet<PublisherGroupsModelNet>(
                        statusCode = httpResponse.status.toStatusCode(),
                        error = e
                    )
                }
            } catch (e: CancellationException) {
                // A cancellation while the caller is still active maps to null, so the flow keeps
                // waiting for the next emission. A cancellation of the caller is rethrown so that
                // it propagates.
                if (context.isActive) null else throw e
            } catch (e: Exception) {
                // Whatever onGetException returns becomes the result, and a null return keeps the
                // flow waiting.
                onGetException(e)
            }
        }.filterNotNull().first()
}
