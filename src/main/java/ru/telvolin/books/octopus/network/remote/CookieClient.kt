/*
 * Requests a cookie redirect link for a given redirect URL with a GET call made through the token
 * machinery of a RefreshClient. The request body runs inside refreshToken.prepareRequestWithResult
 * and is re-run for each token state the observer emits; states that are not Valid yield null and
 * are skipped. A response is decoded into BaseResponseNet<CookieLinkNet>, paired with its status
 * in ResultNet, and the URL plus elapsed time go to the client's success callback.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.util.reflect.typeInfo
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.cookie.CookieLinkNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Holds no state of its own; the ktor client, logger, default headers and host URL are read from
 * the injected RefreshClient on each call.
 */
class CookieClient(
    private val client: RefreshClient,
) {

    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun getRedirectLink(
        redirectUrl: String,
    ): ResultNet<CookieLinkNet> {
        val path = Path.EndpointPath("api/sso/cookie/link")
        val params = hashMapOf(
            "redirectUrl" to redirectUrl,
        )
        val requestType = RequestType.Get
        val requestTimeout = RequestTimeout.Builder()
            .build()
        val headers = mapOf<String, String>()
        val withAccessToken = false
        // The request settings above are fixed before this block, so every retry triggered by a
        // new token state reuses the same path, params, timeout and headers.
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Captured outside mapLatest so the catch below checks the caller's context, not the
            // inner block that mapLatest cancels when a newer token arrives.
            val requestContext = currentCoroutineContext()
            // Each new token state restarts the request; the first non-null result wins
            ktorClient.tokenObserver(true)
                .mapLatest { validation ->
                    val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                    val token = valid.token
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            requestTimeout,
                            headers,
                            params,
                            withAccessToken,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token,
                        )
                        val response = HttpStatement(builder, httpClient).execute()
                        try {
                            val statusCode = response.status.toStatusCode()
                            val body = response.call.bodyNullable(
                                typeInfo<BaseResponseNet<CookieLinkNet>?>()
                            ) as BaseResponseNet<CookieLinkNet>?
                            val result = ResultNet(statusCode, body)
                            // Only reached after the body decodes; a decoding failure skips this
                            // callback.
                            ktorClient.onSuccessResponse.invoke(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp,
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            // Keeps the real status code with a null body and the exception, which
                            // is still non-null and so ends the wait.
                            ResultNet<CookieLinkNet>(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // A newer token state cancels this attempt while the caller stays active;
                        // returning null drops it so the newer attempt can supply the result. If
                        // the caller itself was cancelled, the exception is rethrown.
                        if (!requestContext.isActive) {
                            throw e
                        }
                        null
                    } catch (e: Exception) {
                        // The value returned here becomes this attempt's flow value, so a non-null
                        // one ends the request.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }
}
