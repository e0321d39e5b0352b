/*
 * Sends one preview pay modal request with the token from a Valid validation and turns the HTTP
 * response into a ResultNet of FragmentEndDialogModelNet. prepareRequest builds the request from
 * the KtorClient's logger, default headers and host URL, and the request runs on its
 * baseHttpClient. A null return makes the calling flow wait for another validation.
 */
package ru.telvolin.books.octopus.network.remote.payments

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
import ru.telvolin.books.octopus.network.entity.response.subscriptions.fragmentEndDialog.FragmentEndDialogModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

internal suspend inline fun previewPayModalGetSend(
    client: KtorClient,
    coroutineContext: CoroutineContext,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
    validation: RequestValidation
): ResultNet<FragmentEndDialogModelNet>? {
    // Any validation other than Valid yields null without sending a request.
    if (validation !is RequestValidation.Valid) return null
    val token = validation.token

    try {
        val ktorClient = client.baseHttpClient

        val builder = HttpRequestBuilder()
        // JSON is passed as the content type whatever the request type.
        builder.prepareRequest(
            path,
            type,
            ContentType.Application.Json,
            timeout,
            requestHeaders,
            params,
            withAccessToken,
            client.appLogger,
            client.defaultHeaders,
            client.hostUrl,
            token
        )
        val httpResponse = HttpStatement(builder, ktorClient).execute()

        // Both timestamps are in milliseconds, so a request at 1200 and a response at 1500 report
        // 300 to onSuccessResponse.
        val responseTime = httpResponse.responseTime.timestamp
        val requestTime = httpResponse.requestTime.timestamp

        return try {
            val statusCode = httpResponse.status.toStatusCode()
            val baseResponse = httpResponse.body<BaseResponseNet<FragmentEndDialogModelNet>?>()

            ResultNet(
                statusCode = statusCode,
                response = baseResponse
            )
                .also { result ->
                    // Callback on successful response
                    client.onSuccessResponse(
                        ResponseInfoNet(
                            httpResponse.request.url.toString(),
                            responseTime - requestTime
                        )
                    )
                }
        } catch (e: Throwable) {
            // If reading the status or decoding the body throws, the error is returned with the
            // status code and onSuccessResponse is not called.
            ResultNet<FragmentEndDialogModelNet>(
                statusCode = httpResponse.status.toStatusCode(),
                error = e
            )
        }
    } catch (e: CancellationException) {
        // Rethrows only when the caller itself is cancelled. A cancellation while the caller is
        // still active, such as mapLatest dropping this send, yields null, which filterNotNull
        // skips.
        if (!coroutineContext.isActive) throw e else return null
    } catch (e: Exception) {
        // Other failures, such as errors from execute, are returned as whatever onGetException
        // produces.
        return client.onGetException(e)
    }
}
