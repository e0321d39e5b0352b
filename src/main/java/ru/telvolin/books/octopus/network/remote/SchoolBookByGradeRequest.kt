/*
 * Performs one HTTP request for the grade's school books and wraps the outcome in ResultNet. The
 * request is built from the client's shared settings, executed, and its body decoded; decoding
 * failures become an error result carrying the status code, while cancellation and other
 * exceptions go to the outer catches.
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
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookCollectionModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun KtorClient.requestSchoolBookByGrade(
    validation: RequestValidation,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout?,
    headers: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
    context: CoroutineContext,
): ResultNet<SchoolBookCollectionModelNet>? {
    // Any validation other than Valid gives null, which the caller's filterNotNull skips while it
    // waits for the next validation.
    if (validation !is RequestValidation.Valid) return null
    val accessToken = validation.token
    return try {
        val httpClient = baseHttpClient
        val builder = HttpRequestBuilder()
        // Combines the per-call arguments with the client's logger, default headers, host URL and
        // the validated access token in the builder.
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
            accessToken,
        )
        // The delay computed below is the response timestamp minus the request timestamp, so 1250
        // and 1000 give 250.
        val response = HttpStatement(builder, httpClient).execute()

        // logging and debug variables
        val responseDelay = response.responseTime.timestamp - response.requestTime.timestamp

        val result: ResultNet<SchoolBookCollectionModelNet>?
        result = try {
            val statusCode = response.status.toStatusCode()
            val call = response.call
            val body: BaseResponseNet<SchoolBookCollectionModelNet>? =
                call.body<BaseResponseNet<SchoolBookCollectionModelNet>?>()
            val success = ResultNet(statusCode, body)
            val url = response.request.url.toString()
            onSuccessResponse(ResponseInfoNet(url, responseDelay))
            success
        } catch (e: Throwable) {
            ResultNet(response.status.toStatusCode(), error = e)
        }

        result
    } catch (e: CancellationException) {
        // Если во время запроса был отправлен следующий, предыдущий игнорируется
        // Продолжаем выполнять запрос после перезапроса токена
        if (!context.isActive) throw e else null
    } catch (e: Exception) {
        // Any other exception goes to onGetException, and its return value becomes the result.
        onGetException(e)
    }
}
