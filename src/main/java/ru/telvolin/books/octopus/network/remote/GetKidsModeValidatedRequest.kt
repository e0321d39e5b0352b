/*
 * Performs one kids-mode request for a given token validation. Non-Valid validations yield null.
 * Valid ones build a JSON request with prepareRequest, execute it and wrap the HTTP status and
 * decoded body in ResultNet. Timing is reported through onSuccessResponse only after a successful
 * decode, and a decode failure becomes a ResultNet that carries the error. Other exceptions are
 * mapped by onGetException, and cancellation becomes null while the caller is still active.
 */
package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType

import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.kids.ExtendedKidsModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Формирует запрос на сервер
 */
internal suspend fun KtorClient.performKidsModeRequest(
    validation: RequestValidation,
    context: CoroutineContext,
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<ExtendedKidsModelNet>? {
    // Only Valid carries a token, so any other validation gives null and the caller's
    // filterNotNull waits for the next emission.
    return when (validation) {
        is RequestValidation.Valid -> {
            try {
                val client = baseHttpClient
                val builder = HttpRequestBuilder()
                // The content type is fixed to JSON, and the client's logger, default headers,
                // host URL and the validated token are passed alongside the caller's settings.
                builder.prepareRequest(
                    path,
                    requestType,
                    ContentType.Application.Json,
                    timeoutInfo,
                    requestHeaders,
                    params,
                    withAccessToken,
                    appLogger,
                    defaultHeaders,
                    hostUrl,
                    validation.token,
                )
                HttpStatement(builder, client).execute().let { response ->
                    val endTime: Long = response.responseTime.timestamp
                    // The elapsed time is the difference of the two Ktor timestamps in
                    // milliseconds: a request at 1000 answered at 1250 reports 250.
                    val startTime: Long = response.requestTime.timestamp

                    // The inner try keeps the real HTTP status when only body decoding fails.
                    try {
                        ResultNet<ExtendedKidsModelNet>(
                            statusCode = response.status.toStatusCode(),
                            response = response.body<BaseResponseNet<ExtendedKidsModelNet>?>(),
                        ).also {
                            onSuccessResponse(ResponseInfoNet(response.request.url.toString(), (endTime - startTime)))
                        }
                    } catch (e: Throwable) {
                        ResultNet(statusCode = response.status.toStatusCode(), error = e)
                    }
                }
            } catch (ce: CancellationException) {
                // context belongs to the calling coroutine. If it is still active, the
                // cancellation is treated as local to this attempt and yields null. Otherwise it
                // is rethrown so the caller's cancellation propagates.
                if (context.isActive) {
                    null
                } else {
                    throw ce
                }
            } catch (e: Exception) {
                // CancellationException is itself an Exception, so its catch must stay above this
                // one or it would be routed here.
                onGetException(e)
            }
        }

        else -> null
    }
}
