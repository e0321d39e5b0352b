/*
 * Wraps a shared KtorClient to fetch settings, send a push token and download a file. The two JSON
 * calls take the same path: they wait on the client's token observer for a Valid validation, then
 * build a request with prepareRequest using that token. Each executes the request and wraps the
 * status and parsed body in ResultNet, then reports the URL and duration through
 * onSuccessResponse. mapLatest restarts the work whenever a newer validation arrives, and
 * filterNotNull().first() returns the first non-null result and stops collecting. The download is
 * handed entirely to the client.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.request.token.PushTokenModelNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultModelNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.settings.ClientSettingsModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

class CommonClient(
    private val client: KtorClient
) {

    /**
     * Sends a GET with no extra headers or query params; it passes false as the seventh
     * prepareRequest argument, where sendPushToken passes true.
     */
    suspend fun getSettings(): ResultNet<ClientSettingsModelNet> {
        val path = Path.EndpointPath("api/settings")
        val requestType = RequestType.Get
        val timeout = RequestTimeout.Builder().build()
        val requestHeaders = emptyMap<String, String>()
        val params = emptyMap<String, String>()
        // The caller's context is captured before mapLatest so the cancellation check below tests
        // the caller's job, not the inner block that mapLatest cancels on each new emission.
        val callContext = coroutineContext
        // Waits for a valid token, then performs the request once
        return client.tokenObserver(true).mapLatest<RequestValidation, ResultNet<ClientSettingsModelNet>?> { validation ->
            val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
            // Validations other than Valid were turned into null just above; filterNotNull drops
            // them, so the call keeps waiting for a later emission instead of failing.
            val token = valid.token
            try {
                val httpClient = client.baseHttpClient
                val builder = HttpRequestBuilder()
                builder.prepareRequest(
                    path,
                    requestType,
                    ContentType.Application.Json,
                    timeout,
                    requestHeaders,
                    params,
                    false,
                    client.appLogger,
                    client.defaultHeaders,
                    client.hostUrl,
                    token
                )
                // The body is read in its own try, so a parse failure still gives a ResultNet with
                // the real HTTP status and the error, rather than reaching onGetException.
                val response = HttpStatement(builder, httpClient).execute()
                try {
                    val statusCode = response.status.toStatusCode()
                    val body = response.body<BaseResponseNet<ClientSettingsModelNet>?>()
                    val result = ResultNet(statusCode, body)
                    // The reported duration is the response timestamp minus the request timestamp,
                    // e.g. 1000 and 1240 give 240.
                    client.onSuccessResponse.invoke(
                        ResponseInfoNet(
                            response.request.url.toString(),
                            response.responseTime.timestamp - response.requestTime.timestamp
                        )
                    )
                    result
                } catch (e: Throwable) {
                    ResultNet(response.status.toStatusCode(), error = e)
                }
            } catch (e: CancellationException) {
                // An active caller means mapLatest cancelled this block for a newer token, so null
                // lets the next run supply the result; a cancelled caller gets the exception
                // rethrown.
                if (!callContext.isActive) {
                    throw e
                }
                null
            } catch (e: Exception) {
                // Whatever onGetException returns becomes this run's value; if it is not null,
                // first() ends the call with it.
                client.onGetException(e)
            }
        }.filterNotNull().first()
    }

    /**
     * Passes the full URL as a UrlPath rather than an endpoint and forwards the progress callback
     * as the downloader listener, without waiting for a token here.
     */
    suspend fun load(url: String, filePath: String, onProgressChanged: suspend (Int) -> Unit): ResultNet<*> {
        return client.downloadAndSaveFile(
            Path.UrlPath(url),
            filePath,
            downloaderListener = onProgressChanged
        )
    }

    /**
     * Posts the model as the request body with an api-version header of 3.0; the remaining steps
     * match getSettings.
     */
    suspend fun sendPushToken(model: PushTokenModelNet): ResultNet<ResultModelNet> {
        val path = Path.EndpointPath("api/push/token")
        val requestHeaders = mapOf("api-version" to "3.0")
        val requestType = RequestType.Post(model)
        val timeout = RequestTimeout.Builder().build()
        val params = emptyMap<String, String>()
        val callContext = coroutineContext
        // Waits for a valid token, then performs the request once
        return client.tokenObserver(true).mapLatest<RequestValidation, ResultNet<ResultModelNet>?> { validation ->
            val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
            val token = valid.token
            try {
                val httpClient = client.baseHttpClient
                val builder = HttpRequestBuilder()
                builder.prepareRequest(
                    path,
                    requestType,
                    ContentType.Application.Json,
                    timeout,
                    requestHeaders,
                    params,
                    true,
                    client.appLogger,
                    client.defaultHeaders,
                    client.hostUrl,
                    token
                )
                val response = HttpStatement(builder, httpClient).execute()
                try {
                    val statusCode = response.status.toStatusCode()
                    val body = response.body<BaseResponseNet<ResultModelNet>?>()
                    val result = ResultNet(statusCode, body)
                    client.onSuccessResponse.invoke(
                        ResponseInfoNet(
                            response.request.url.toString(),
                            response.responseTime.timestamp - response.requestTime.timestamp
                        )
                    )
                    result
                } catch (e: Throwable) {
                    ResultNet(response.status.toStatusCode(), error = e)
                }
            } catch (e: CancellationException) {
                // Same rule as in getSettings: rethrow only when the caller itself is no longer
                // active, otherwise wait for the next validation.
                if (!callContext.isActive) {
                    throw e
                }
                null
            } catch (e: Exception) {
                client.onGetException(e)
            }
        }.filterNotNull().first()
    }
}
