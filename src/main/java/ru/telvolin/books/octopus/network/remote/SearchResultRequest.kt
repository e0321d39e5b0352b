/*
 * Builds and executes one Ktor HTTP request for search results, using the token carried by a valid
 * validation, and wraps the status and decoded body into a ResultNet. A decoding failure still
 * yields a ResultNet that keeps the status code and holds the error. Other exceptions go to
 * onGetException. A CancellationException becomes null only while the caller is still active, so
 * the mapLatest in searchResult treats it as a replaced attempt and waits for the next validation.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.search.newSearch.SearchResultsModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Выполнить запрос результатов поиска.
 *
 * @param callerContext Контекст вызывающей корутины.
 * @param path Путь удаленного метода.
 * @param type см [RequestType]
 * @param timeout Таймаут запроса.
 * @param requestHeaders Дополнительные заголовки запроса.
 * @param requestQueryParams Параметры запроса.
 * @param withAccessToken true если к запросу надо добавить параметр аутентификации
 * @param validation Результат проверки токена.
 *
 * @return результат запроса или null, если токен невалиден либо запрос отменен.
 */
internal suspend fun KtorClient.searchResultRequest(
    callerContext: CoroutineContext,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    requestQueryParams: Map<String, String>,
    withAccessToken: Boolean,
    validation: RequestValidation,
): ResultNet<SearchResultsModelNet>? {
    // Any validation other than Valid yields null, so the upstream flow drops it and waits for a
    // later emission.
    val valid = validation as? RequestValidation.Valid ?: return null
    val token = valid.token
    try {
        val httpClient = baseHttpClient
        val response = HttpStatement(
            HttpRequestBuilder().apply {
                prepareRequest(
                    path = path,
                    requestType = type,
                    contentType = ContentType.Application.Json,
                    timeoutInfo = timeout,
                    requestHeaders = requestHeaders,
                    params = requestQueryParams,
                    withAccessToken = withAccessToken,
                    logger = appLogger,
                    defaultHeaders = defaultHeaders,
                    hostUrl = hostUrl,
                    accessToken = token,
                )
            },
            httpClient,
        ).execute()
        // Both timestamps come from the same response, so endTime - startTime is the round-trip
        // duration; for example, 1000 and 1250 give 250.
        val startTime = response.requestTime.timestamp
        val endTime = response.responseTime.timestamp
        // Errors while reading the status or decoding the body are caught here rather than by the
        // outer handlers, so the HTTP status is still returned with the error.
        return try {
            val statusCode = response.status.toStatusCode()
            val bodyNet = response.body<BaseResponseNet<SearchResultsModelNet>?>()
            val resultNet = ResultNet(
                statusCode = statusCode,
                response = bodyNet,
            )
            // Reported only after the body decoded without throwing; a failed decode skips this
            // call.
            onSuccessResponse(
                ResponseInfoNet(
                    url = response.request.url.toString(),
                    requestDuration = endTime - startTime
                )
            )
            resultNet
        } catch (throwable: Throwable) {
            ResultNet(
                statusCode = response.status.toStatusCode(),
                error = throwable
            )
        }
    } catch (e: CancellationException) {
        // If the caller itself was cancelled, rethrowing propagates that cancellation; otherwise
        // the cancellation came from mapLatest replacing this attempt, and null lets filterNotNull
        // skip it.
        if (!callerContext.isActive)
            throw e
        return null
    } catch (e: Exception) {
        // Covers failures from building or executing the request, which have no response status to
        // report.
        return onGetException(exception = e)
    }
}
