/*
 * Sends one JSON request through the Ktor client held by RefreshClient and returns its status and
 * parsed body as a ResultNet. The constructor fixes the path, method, timeout, headers, params and
 * token flag. invoke watches the token flow, builds and executes the request for each valid token,
 * and returns the first non-null outcome. Parse failures and other exceptions become results
 * instead of escaping invoke.
 */
package ru.telvolin.books.octopus.network.remote.payments

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.util.reflect.typeInfo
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
import ru.telvolin.books.octopus.network.entity.response.base.ResultModelNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * invoke does not change these settings, so repeated calls send the same request.
 */
internal class ClientsPurchasesInAppRequest(
    private val refreshClient: RefreshClient,
    private val path: Path,
    private val requestType: RequestType,
    private val timeoutInfo: RequestTimeout,
    private val requestHeaders: Map<String, String>,
    private val params: Map<String, String>,
    private val withAccessToken: Boolean,
) {

    suspend operator fun invoke(): ResultNet<ResultModelNet> {
        // Context of the calling coroutine, checked when a request gets cancelled
        val context = coroutineContext
        return with(refreshClient.ktorClient) {
            // mapLatest cancels a running block when a new token state arrives. filterNotNull with
            // first then waits until some block yields a non-null value.
            tokenObserver(true).mapLatest {
                // Any state other than Valid gives null, so no request is sent until a valid token
                // is emitted.
                val valid = it as? RequestValidation.Valid ?: return@mapLatest null
                val token = valid.token
                try {
                    val client = baseHttpClient
                    val builder = HttpRequestBuilder()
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
                        accessToken = token,
                    )
                    // The response's request and response timestamps, in milliseconds, give the
                    // duration reported on success.
                    val response = HttpStatement(builder, client).execute()
                    val duration =
                        response.responseTime.timestamp - response.requestTime.timestamp

                    // Failures while reading the body are reported in the result, not thrown
                    try {
                        val statusCode = response.status.toStatusCode()
                        @Suppress("UNCHECKED_CAST")
                        val body = response.call.bodyNullable(
                            typeInfo<BaseResponseNet<ResultModelNet>?>()
                        ) as BaseResponseNet<ResultModelNet>?
                        ResultNet(statusCode, body)
                            .also {
                                // This runs only when both the status conversion and the body
                                // parse succeed. For example, a requestTime of 1000 and a
                                // responseTime of 1250 give a requestDuration of 250.
                                onSuccessResponse(
                                    ResponseInfoNet(
                                        url = response.request.url.toString(),
                                        requestDuration = duration
                                    )
                                )
                            }
                    } catch (t: Throwable) {
                        // The parse error travels in the result together with the status. This
                        // value is non-null, so it ends the flow.
                        ResultNet<ResultModelNet>(response.status.toStatusCode(), error = t)
                    }
                } catch (t: CancellationException) {
                    // If the caller is still active, the cancellation comes from mapLatest
                    // replacing this block, so null lets the flow keep waiting. A cancelled caller
                    // gets the exception rethrown.
                    when {
                        context.isActive -> null
                        else -> throw t
                    }
                } catch (t: Exception) {
                    // Other exceptions, such as network errors from execute, are turned by
                    // onGetException into this token's outcome.
                    onGetException(t)
                }
            }.filterNotNull()
                .first()
        }
    }
}
