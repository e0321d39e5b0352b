/*
 * Sends the billing types request for one token validation state and turns the outcome into a
 * result or null. The request is built from the caller's path, headers, parameters and the Valid
 * token, then executed. Decoding errors after a response keep the HTTP status; earlier errors go
 * to onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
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
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPackageBillingTypesModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import kotlin.coroutines.CoroutineContext

internal suspend inline fun KtorClient.requestSchoolPackageBillingTypesValidated(
    context: CoroutineContext,
    validation: RequestValidation,
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<SchoolPackageBillingTypesModelNet>? {
    // Any state other than Valid returns null, so the caller's flow keeps waiting for the next
    // token state.
    val valid = validation as? RequestValidation.Valid ?: return null
    val token = valid.token
    return try {
        val httpClient = baseHttpClient
        val request = HttpRequestBuilder()
        request.prepareRequest(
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
            token,
        )

        // The executed response carries the request and response timestamps used for the reported
        // duration.
        val response = HttpStatement(request, httpClient).execute()

        // This inner try keeps the response status on an error result when a failure happens after
        // the response exists, such as body decoding.
        try {
            val statusCode = response.status.toStatusCode()
            val body = response.body<BaseResponseNet<SchoolPackageBillingTypesModelNet>?>()

            val result = ResultNet<SchoolPackageBillingTypesModelNet>(
                statusCode = statusCode,
                response = body
            )

            // The success callback runs only after the body decodes; the duration is responseTime
            // minus requestTime, e.g. 1500 - 1200 = 300.
            onSuccessResponse(
                ResponseInfoNet(
                    url = response.request.url.toString(),
                    requestDuration = response.responseTime.timestamp - response.requestTime.timestamp,
                )
            )

            result
        } catch (e: Throwable) {
            ResultNet<SchoolPackageBillingTypesModelNet>(
                statusCode = response.status.toStatusCode(),
                error = e
            )
        }
    } catch (e: CancellationException) {
        // If the caller's coroutine is cancelled, the exception is rethrown; otherwise only this
        // attempt stopped and null lets the flow continue.
        if (!context.isActive) throw e
        null
    } catch (e: Exception) {
        // The result of onGetException becomes this function's result for failures before a
        // response exists.
        onGetException(e)
    }
}
