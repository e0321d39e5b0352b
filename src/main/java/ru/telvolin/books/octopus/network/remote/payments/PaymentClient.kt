package ru.telvolin.books.octopus.network.remote.payments

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Выполняет запрос с действующим токеном доступа и возвращает результат с кодом ответа.
 */
suspend fun RefreshClient.clientSubscriptionsTarifficationPut(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<EmptyObj> {
    // Captured outside the flow so the cancellation handler can tell the caller's own cancellation
    // apart from mapLatest dropping an older block.
    val context = coroutineContext
    // mapLatest cancels an in-flight request when a newer token arrives. Values other than Valid
    // map to null and are filtered out. first() waits for the first non-null result and then stops
    // collecting.
    return ktorClient.tokenObserver(true)
        .mapLatest { validAccessToken ->
            (validAccessToken as? RequestValidation.Valid)?.let { action ->
                val token = action.token
                try {
                    val httpClient = ktorClient.baseHttpClient
                    // A fresh builder per token keeps an earlier token's headers out of the
                    // request.
                    val builder = HttpRequestBuilder()
                    builder.prepareRequest(
                        path = path,
                        requestType = requestType,
                        contentType = ContentType.Application.Json,
                        timeoutInfo = timeoutInfo,
                        requestHeaders = requestHeaders,
                        params = params,
                        withAccessToken = withAccessToken,
                        appLogger = ktorClient.appLogger,
                        ktorClient.defaultHeaders,
                        ktorClient.hostUrl,
                        token,
                    )
                    val response = HttpStatement(builder, httpClient).execute()

                    val timing = response.responseTime.timestamp - response.requestTime.timestamp
                    // A failure while reading the body still yields a result carrying the status
                    // code. onSuccessResponse runs only after the body has parsed.
                    runCatching {
                        ResultNet(
                            code = response.status.toStatusCode(),
                            data = response.body<BaseResponseNet<EmptyObj>?>(),
                        ).also {
                            ktorClient.onSuccessResponse(
                                ResponseInfoNet(
                                    url = response.request.url.toString(),
                                    timing = response.responseTime.timestamp - response.requestTime.timestamp,
                                ),
                            )
                        }
                    }.getOrElse { ResultNet(code = response.status.toStatusCode(), error = it) }
                } catch (e: CancellationException) {
                    // Cancelled by a newer token while the caller is still active: skip this result
                    if (!context.isActive) throw e
                    // filterNotNull drops this null, so first() keeps waiting for the newer
                    // token's result.
                    null
                } catch (e: Exception) {
                    // Any other failure goes to onGetException, whose result is emitted for this
                    // token.
                    ktorClient.onGetException(e)
                }
            }
        }
        .filterNotNull()
        .first()
}
