package ru.telvolin.books.octopus.network.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPositionResultModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.CancellationException

/**
 * Returns null when no request is made, or when it is cancelled while the caller is still active.
 */
internal suspend fun schoolBookPositionRequest (
    client: KtorClient,
    context: CoroutineContext,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
    validation: RequestValidation,
): ResultNet<SchoolPositionResultModelNet>? {
    // A token state other than Valid sends no request, and the null lets the caller wait for the
    // next state.
    if (validation !is RequestValidation.Valid) return null

    val token = validation.token
    return try {
        val httpClient = client.baseHttpClient
        val builder = HttpRequestBuilder()
        builder.prepareRequest(
            path, type, ContentType.Application.Json, timeout, requestHeaders, params, withAccessToken,
            client.appLogger, client.defaultHeaders, client.hostUrl, token
        )
        val response = HttpStatement(builder, httpClient).execute()
        try {
            val statusCode = response.status.toStatusCode()
            // bodyNullable returns Any?, so the cast restores the generic type, which typeInfo
            // passes in full for deserialization.
            @Suppress("UNCHECKED_CAST")
            val body = response.call.bodyNullable(
                typeInfo<BaseResponseNet<SchoolPositionResultModelNet>?>()
            ) as BaseResponseNet<SchoolPositionResultModelNet>?
            val result = ResultNet(statusCode, body)
            // Reported only after the body has been read. Elapsed time is the difference of the
            // two timestamps, e.g. 1500 - 1200 = 300.
            client.onSuccessResponse(
                ResponseInfoNet(
                    response.request.url.toString(),
                    response.responseTime.timestamp - response.requestTime.timestamp
                )
            )
            result
        } catch (e: Throwable) {
            // A failed body read still reports the response status together with the error
            ResultNet(response.status.toStatusCode(), error = e)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown only once the calling coroutine is no longer active
        if (!context.isActive) throw e else null
    } catch (e: Exception) {
        // Any other failure is handed to the client, and whatever it returns becomes the result.
        client.onGetException(e)
    }
}
