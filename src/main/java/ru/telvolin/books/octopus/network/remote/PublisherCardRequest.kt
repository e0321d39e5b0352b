/*
 * Fetches a publisher card over HTTP once the client reports a valid token. Each emission of the
 * token observer builds a JSON request with prepareRequest, executes it and wraps the status and
 * parsed body in ResultNet. Non-valid validations and absorbed cancellations map to null, which
 * filterNotNull drops, so first() returns the first real result and then stops collecting.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.cards.PublisherCardNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Загрузить данные открытки издателя.
 *
 * @param path путь к ресурсу.
 * @param requestType тип запроса.
 * @param timeoutInfo параметры таймаута запроса.
 * @param requestHeaders параметры заголовка.
 * @param params параметры body.
 * @param withAccessToken нужно ли прокидывать токен.
 * @return данные открытки издателя.
 */
public suspend fun RefreshClient.getPublisherCard(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>? = null,
    params: Map<String, String?>? = null,
    withAccessToken: Boolean,
): ResultNet<PublisherCardNet> {
    val ktorClient = ktorClient
    // Context of the calling coroutine, checked when a request is cancelled
    val context = coroutineContext
    // mapLatest cancels a request still in flight when a newer validation arrives, so only the
    // latest token's attempt can finish.
    return ktorClient.tokenObserver(true).mapLatest { validation ->
        if (validation !is RequestValidation.Valid) return@mapLatest null
        val token = validation.token
        try {
            val httpClient = ktorClient.baseHttpClient
            val builder = HttpRequestBuilder()
            builder.prepareRequest(
                path,
                requestType,
                ContentType.Application.Json,
                timeoutInfo,
                requestHeaders,
                params,
                withAccessToken,
                ktorClient.appLogger,
                ktorClient.defaultHeaders,
                ktorClient.hostUrl,
                token
            )
            val response = HttpStatement(builder, httpClient).execute()

            try {
                val statusCode = response.status.toStatusCode()
                // A body that fails to deserialize throws here and is handled by the inner catch,
                // so the real status code is kept.
                val body: BaseResponseNet<PublisherCardNet>? = response.body()
                ResultNet(statusCode, body).apply {
                    // The reported duration is the response timestamp minus the request timestamp,
                    // e.g. 1250 - 1000 gives 250.
                    ktorClient.onSuccessResponse(
                        ResponseInfoNet(
                            response.request.url.toString(),
                            response.responseTime.timestamp - response.requestTime.timestamp
                        )
                    )
                }
            } catch (e: Throwable) {
                // Parse or reporting failures yield the status, no body and the error, without
                // reaching the outer handlers.
                ResultNet(response.status.toStatusCode(), null, e)
            }
        } catch (e: CancellationException) {
            // A cancellation caused by mapLatest switching tokens becomes null while the caller is
            // still active; if the caller itself was cancelled, it is rethrown.
            if (!context.isActive) throw e else null
        } catch (e: Exception) {
            // Whatever onGetException returns for network or timeout errors becomes the result,
            // and null is skipped like above.
            ktorClient.onGetException(e)
        }
    }.filterNotNull().first()
}
