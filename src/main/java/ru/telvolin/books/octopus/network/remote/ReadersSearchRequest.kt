/*
 * Performs one reader search HTTP request for a given token state and turns the outcome into a
 * ResultNet or null. A valid token is passed to prepareRequest along with the client's logger,
 * default headers and host URL. A failure while decoding the body becomes a ResultNet carrying the
 * HTTP status and the error, and other exceptions go to onGetException. Null is returned for a
 * non-valid token or a cancellation while the caller is still active, which lets the flow in
 * readersSearchFlow skip to the next token state.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.person.BasePersonModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * Функция поиска читателей
 * @param validation состояние токена
 * @param context контекст вызывающей корутины
 * @param path путь запроса
 * @param type тип для отправки параметров
 * @param timeout таймаут запроса
 * @param requestHeaders заголовки запроса
 * @param params параметры запроса
 * @return результат запроса или null, если токен невалиден
 */
internal suspend inline fun KtorClient.readersSearchRequest(
    validation: RequestValidation,
    context: CoroutineContext,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String?>? = null,
    params: Map<String, Any?>? = null,
    withAccessToken: Boolean
): ResultNet<SearchOutputModelNet<BasePersonModelNet>>? {

    // Any state other than Valid yields null with no network call, and the flow's filterNotNull
    // ignores it.
    val valid = validation as? RequestValidation.Valid ?: return null
    val token = valid.token
    return try {
        val httpClient = baseHttpClient
        val builder = HttpRequestBuilder()
        builder.prepareRequest(
            path,
            type,
            ContentType.Application.Json,
            timeout,
            requestHeaders,
            params,
            withAccessToken,
            appLogger,
            defaultHeaders,
            hostUrl,
            token
        )
        // The statement is built from the prepared builder and executed on the client's base
        // HttpClient.
        val response = HttpStatement(builder, httpClient).execute()
        // This inner try keeps the HTTP status when the body cannot be deserialized, so an error
        // body that is not the expected JSON still gives a result with its status code.
        try {
            ResultNet(
                statusCode = response.status.toStatusCode(),
                response = response.body<BaseResponseNet<SearchOutputModelNet<BasePersonModelNet>>?>()
            )
                .also {
                    // Only a decoded response is reported, with its URL and round-trip time in
                    // milliseconds, for example 1500 − 1200 = 300 ms.
                    onSuccessResponse(
                        ResponseInfoNet(
                            response.request.url.toString(),
                            response.responseTime.timestamp - response.requestTime.timestamp
                        )
                    )
                }
        } catch (throwable: Throwable) {
            ResultNet(statusCode = response.status.toStatusCode(), error = throwable)
        }
    } catch (e: CancellationException) {
        // Cancellation that comes from mapLatest replacing this request leaves the caller active,
        // so it is swallowed here.
        if (!context.isActive) {
            throw e // the calling coroutine itself was cancelled
        }
        null
    } catch (e: Exception) {
        // Whatever onGetException returns becomes this function's result.
        onGetException(e)
    }
}
