/*
 * Builds and executes one cancel-school-package HTTP request for a given token validation state
 * and wraps the outcome in ResultNet. Only a Valid state proceeds, and its token is passed to
 * prepareRequest. The body is decoded as BaseResponseNet<SchoolBuyPackageModelNet>, and the
 * outcome is reported through onSuccessResponse or onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.util.reflect.typeInfo

import kotlinx.coroutines.isActive

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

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

/**
 * Returns null for any non-Valid state, which the calling flow filters out while it waits for
 * another state.
 */
internal suspend fun KtorClient.sendCancelSchoolPackageRequest(
    requestValidation: RequestValidation,
    currentContext: CoroutineContext,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<SchoolBuyPackageModelNet>? {
    (requestValidation as? RequestValidation.Valid ?: return null).let { validData ->
        @Suppress("TooGenericExceptionCaught")
        return try {
            val client = this.baseHttpClient
            val requestBuilder = HttpRequestBuilder()
            requestBuilder.prepareRequest(
                path = path,
                requestType = type,
                contentType = ContentType.Application.Json,
                timeoutInfo = timeout,
                requestHeaders = requestHeaders,
                params = params,
                withAccessToken = withAccessToken,
                logger = appLogger,
                defaultHeaders = defaultHeaders,
                hostUrl = hostUrl,
                accessToken = validData.token,
            )

            // Failures while preparing or executing the request are not covered by the inner try,
            // so they reach the outer catches.
            val response = HttpStatement(requestBuilder, client).execute()
            // For example, a request stamped 1000 and a response stamped 1250 give 250, which is
            // passed as requestDuration.
            val responseDelay = response.responseTime.timestamp - response.requestTime.timestamp
            // Failures while reading the body are reported inside the result
            try {
                // onSuccessResponse runs only after the body has been decoded without throwing.
                ResultNet(
                    statusCode = response.status.toStatusCode(),
                    response = response.call.bodyNullable(
                        typeInfo<BaseResponseNet<SchoolBuyPackageModelNet>?>(),
                    ) as BaseResponseNet<SchoolBuyPackageModelNet>?,
                ).also {
                    onSuccessResponse(
                        ResponseInfoNet(
                            url = response.request.url.toString(),
                            requestDuration = responseDelay,
                        ),
                    )
                }
            } catch (e: Throwable) {
                // The result keeps the HTTP status even though the body could not be read, so
                // callers still see it alongside the error.
                ResultNet(
                    statusCode = response.status.toStatusCode(),
                    error = e,
                )
            }
        } catch (e: CancellationException) {
            // The exception is rethrown when the caller itself is cancelled. When only this
            // attempt was cancelled, such as by mapLatest on a newer state, the result is null and
            // gets filtered out.
            if (!currentContext.isActive) throw e else null
        } catch (e: Exception) {
            // onGetException's return value becomes the result for any other Exception. A
            // Throwable that is not an Exception still propagates.
            onGetException(exception = e)
        }
    }
}
