/*
 * Performs one HTTP request with the given access token and wraps the response status and parsed
 * body in a ResultNet. It returns null when the token is not RequestValidation.Valid, or when the
 * request is cancelled while the passed context is still active, so a caller can skip that attempt
 * and wait for another token. The request is built by prepareRequest on a new HttpRequestBuilder
 * and executed on baseHttpClient. Failures other than cancellation are handed to onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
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
import ru.telvolin.books.octopus.network.entity.response.school.SchoolClientPackageModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
1) Получить токен из [tokenObserver]
2) Вызвать, если токен валидный
3) Обработать ошибку при валидном токене и вызове
 */
internal suspend inline fun KtorClient.schoolClientPackagesCall(
    token: RequestValidation,
    context: CoroutineContext,
    path: Path,
    type: RequestType,
    timeoutType: RequestTimeout,
    requestHeaders: Map<String, String>?,
    params: Map<String, Any?>?,
    withAccessToken: Boolean
): ResultNet<List<SchoolClientPackageModelNet>>? {
    // A token that is not valid gives null rather than an error result, so nothing is sent with
    // it.
    if (token !is RequestValidation.Valid) return null
    val accessToken = token.token

    return try {
        val client = baseHttpClient
        val builder = HttpRequestBuilder()
        builder.prepareRequest(
            path,
            type,
            ContentType.Application.Json,
            timeoutType,
            requestHeaders,
            params,
            withAccessToken,
            appLogger,
            defaultHeaders,
            hostUrl,
            accessToken
        )
        val response = HttpStatement(builder, client).execute()
        // Round-trip time is the difference of the two timestamps, e.g. a request at 1200 and a
        // response at 1500 give 300.
        val time = response.responseTime.timestamp - response.requestTime.timestamp
        // The response is already received here, so a body that fails to parse still yields a
        // result that carries the real status code.
        try {
            val result = ResultNet(
                response.status.toStatusCode(),
                response.body<BaseResponseNet<List<SchoolClientPackageModelNet>>?>(),
            )
            // onSuccessResponse runs only after the body has parsed, so a parse failure never
            // reports a success.
            onSuccessResponse.invoke(ResponseInfoNet(response.request.url.toString(), time))
            result
        } catch (e: Throwable) {
            // Ответ получен, но тело не удалось разобрать
            ResultNet(response.status.toStatusCode(), error = e)
        }
    } catch (cancel: CancellationException) {
        // Cancellation is rethrown only when the passed context itself is no longer active; a
        // cancellation while it is still active gives null.
        if (!context.isActive) throw cancel
        else null
    } catch (e: Exception) {
        // Any other exception becomes the returned value through onGetException.
        onGetException(e)
    }
}
