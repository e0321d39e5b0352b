/*
 * Runs one HTTP purchase request for a single token validation state. It returns a ResultNet or
 * null to the flow in schoolPackageBuy. Only RequestValidation.Valid leads to a network call: a
 * JSON request is built with the validation's token, executed, and its body decoded into
 * BaseResponseNet. The status code and the body or the error are wrapped in ResultNet, and the URL
 * and duration are reported through onSuccessResponse. Any other validation, or a cancellation
 * while the caller is still active, gives null, which the caller skips. Other exceptions are
 * turned into a result by onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBuyPackageModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import kotlin.coroutines.CoroutineContext

internal suspend fun KtorClient.schoolPackageBuyRequest(
    validation: RequestValidation,
    coroutineContext: CoroutineContext,
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<SchoolBuyPackageModelNet>? { return when (validation) {
    is RequestValidation.Valid -> {
        try {
            val client = baseHttpClient
            val builder = HttpRequestBuilder()
            // The access token comes from the Valid validation, so each new validation from the
            // observer produces a request built with its own token.
            builder.prepareRequest(
                path = path,
                requestType = requestType,
                contentType = ContentType.Application.Json,
                timeoutInfo = timeoutInfo,
                requestHeaders = requestHeaders,
                params = params,
                withAccessToken = withAccessToken,
                logger = appLogger,
                defaultHeaders = defaultHeaders,
                hostUrl = hostUrl,
                accessToken = validation.token,
            )
            val response: HttpResponse = HttpStatement(builder, client).execute().also { response ->
                val responseTime = response.responseTime.timestamp
                val requestTime = response.requestTime.timestamp
            }

            // Decoding the body and calling onSuccessResponse both run inside runCatching. If
            // either throws, the status code is still kept and the throwable is stored as the
            // error, so a response that fails to decode still yields a ResultNet rather than an
            // exception.
            runCatching {
                // The reported duration is the response timestamp minus the request timestamp. For
                // example, a request at 1000 and a response at 1250 gives 250.
                ResultNet(
                    statusCode = response.status.toStatusCode(),
                    response = response.body<BaseResponseNet<SchoolBuyPackageModelNet>?>(),
                ).also { result ->
                    onSuccessResponse(
                        ResponseInfoNet(
                            url = response.request.url.toString(),
                            requestDuration = response.responseTime.timestamp - response.requestTime.timestamp,
                        )
                    )
                }
            }.getOrElse { error ->
                ResultNet(statusCode = response.status.toStatusCode(), error = error)
            }
        } catch (ce: CancellationException) {
            // This is the caller's context passed in, not the inner mapLatest block's. If the
            // caller was cancelled, the exception must propagate. Otherwise the cancellation is
            // local, for example mapLatest replacing this block, and null is returned so
            // filterNotNull skips it.
            if (coroutineContext.isActive.not()) {
                // Полученную отмену корутин здесь не глотаем, а пробрасываем "выше" для корректной его обработки в корутине
                throw ce
            }
            // При активном контексте отмена не пробрасывается
            return null
        } catch (e: Exception) {
            // Прочие ошибки обрабатываются в onGetException
            return onGetException(e)
        }
    }
    else -> null
} }
