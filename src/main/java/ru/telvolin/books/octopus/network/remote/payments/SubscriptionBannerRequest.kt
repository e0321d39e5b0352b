/*
 * Builds and runs the subscriptions banner HTTP request for one token validation and turns the
 * response into a ResultNet. Only a Valid validation triggers the call, and its token is passed to
 * prepareRequest. A null result tells the caller's flow to wait for the next validation. Failures
 * while reading the body keep the HTTP status and carry the error instead of throwing.
 */
package ru.telvolin.books.octopus.network.remote.payments

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.client.call.body
import io.ktor.http.ContentType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.subscriptions.SubscriptionsBannerNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Выполняет запрос на получение баннера по подпискам.
 *
 * @param validation Результат валидации токена. Запрос выполняется только для [RequestValidation.Valid].
 *
 * @return Null если валидация токена не прошла, либо запрос отменён при ещё активном [context]
 *   (при неактивном исключение отмены пробрасывается дальше). Иначе результат запроса баннера по подпискам.
 * */
internal suspend fun KtorClient.subscriptionBannerRequest(
    context: CoroutineContext,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
    validation: RequestValidation,
): ResultNet<SubscriptionsBannerNet>? = when (validation) {
    // Returning null here lets the caller's filterNotNull skip this validation and keep waiting.
    !is RequestValidation.Valid -> null
    is RequestValidation.Valid -> {
        try {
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
                validation.token,
            )
            val response = HttpStatement(builder, httpClient).execute()
            // Both timestamps are in milliseconds, so their difference (for example 1250 - 1000 =
            // 250) is the round-trip time passed to onSuccessResponse.
            val responseTime = response.responseTime.timestamp
            val requestTime = response.requestTime.timestamp

            try {
                // The body is read as a nullable BaseResponseNet. Any exception while reading it
                // is caught by the inner handler below, not by the outer ones.
                val followedUrl = response.call.body<BaseResponseNet<SubscriptionsBannerNet>?>()
                ResultNet<SubscriptionsBannerNet>(response.status.toStatusCode(), followedUrl).apply {
                    onSuccessResponse(
                        ResponseInfoNet(
                            response.request.url.toString(),
                            responseTime - requestTime
                        )
                    )
                }
            } catch (ex: Throwable) {
                ResultNet<SubscriptionsBannerNet>(response.status.toStatusCode(), error = ex)
            }
        } catch (ex: CancellationException) {
            // An inactive caller context means the whole call was cancelled, so the exception must
            // propagate. Otherwise the cancellation came from inside the flow, for example
            // mapLatest replacing this request after a newer validation.
            if (!context.isActive) {
                throw ex
            }
            // The null is filtered out upstream, so the replacing request's result is the one
            // returned.
            null
        } catch (ex: Exception) {
            // Any other failure, such as a network error from execute, is passed to
            // onGetException, which supplies the returned value.
            onGetException(ex)
        }
    }
}
