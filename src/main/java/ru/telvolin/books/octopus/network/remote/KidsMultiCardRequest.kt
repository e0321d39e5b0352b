/*
 * Fetches a multicard model over HTTP once the client's token observer yields a valid token, and
 * wraps the status code and parsed body into a ResultNet. Each token emission runs through
 * mapLatest, which cancels any attempt still running when a newer emission arrives. filterNotNull
 * drops skipped or cancelled attempts, and first returns the earliest finished result and stops
 * collecting. Each request is built from the client's logger, default headers, host URL and the
 * current token.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.kids.KidsMultiBookModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Запрос multicard: ждёт валидный токен из tokenObserver, выполняет HTTP-запрос
 * и возвращает первый ненулевой результат.
 */
private suspend inline fun RefreshClient.requestMultiCard(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    headers: Map<String, String?>,
    params: Map<String, String?>,
    useAuth: Boolean,
): ResultNet<KidsMultiBookModelNet> {
    val client = ktorClient
    // Captured outside the flow so that the later isActive check looks at the caller's coroutine,
    // not at the mapLatest block that a newer token emission cancels.
    val context = coroutineContext
    return client.tokenObserver(true)
        .mapLatest { validation: RequestValidation ->
            // Без валидного токена запрос не выполняется, результат отсеивается filterNotNull
            val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
            val token = valid.token
            try {
                val httpClient = client.baseHttpClient
                val builder = HttpRequestBuilder()
                // The token from this emission is passed in, so an attempt restarted by a newer
                // emission carries the newer token.
                builder.prepareRequest(
                    path,
                    type,
                    ContentType.Application.Json,
                    timeout,
                    headers,
                    params,
                    useAuth,
                    client.appLogger,
                    client.defaultHeaders,
                    client.hostUrl,
                    token
                )
                // Failures while executing fall to the outer handlers; once a response exists,
                // parse failures are caught by the inner catch so the status code is kept.
                val response = HttpStatement(builder, httpClient).execute()
                try {
                    val resultCode = response.status.toStatusCode()
                    val result = ResultNet<KidsMultiBookModelNet>(
                        statusCode = resultCode,
                        response = response.body<BaseResponseNet<KidsMultiBookModelNet>?>()
                    )
                    // Reported only after the body has parsed; the duration is the response
                    // timestamp minus the request timestamp.
                    client.onSuccessResponse(
                        ResponseInfoNet(
                            response.request.url.toString(),
                            response.responseTime.timestamp - response.requestTime.timestamp
                        )
                    )
                    result
                } catch (e: Throwable) {
                    // Ошибка разбора ответа возвращается вместе со статус-кодом
                    ResultNet<KidsMultiBookModelNet>(
                        statusCode = response.status.toStatusCode(),
                        error = e
                    )
                }
            } catch (e: CancellationException) {
                // Отмена пробрасывается, только если корутина вызывающего уже неактивна
                if (!context.isActive) throw e
                // A cancellation while the caller is still active means a newer token emission
                // replaced this attempt; returning null lets filterNotNull drop it so first waits
                // for the newer result.
                null
            } catch (e: Exception) {
                // The handler's return value becomes this attempt's emitted result.
                client.onGetException(e)
            }
        }
        .filterNotNull()
        .first()
}
