/*
 * Sends one HTTP request for an EPUB position model under a given token validation and turns the
 * outcome into a ResultNet, or into null when the attempt should be skipped. The loader relies on
 * that null to wait for the next validation.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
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
import ru.telvolin.books.octopus.network.entity.response.position.EpubPositionModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

class EpubPositionRequest(
    private val ktorClient: KtorClient,
    // Context of the caller; decides whether a cancellation is rethrown
    private val coroutineContext: CoroutineContext,
    private val path: Path,
    private val requestType: RequestType,
    private val timeoutInfo: RequestTimeout,
    private val requestHeaders: Map<String, String?>,
    private val params: Map<String, Any?>,
    private val withAccessToken: Boolean
) {

    suspend fun execute(requestValidation: RequestValidation): ResultNet<EpubPositionModelNet>? {
        // A non-Valid validation sends nothing and returns null.
        if (requestValidation !is RequestValidation.Valid) return null
        val token = requestValidation.token
        return try {
            val httpClient = ktorClient.baseHttpClient
            val builder = HttpRequestBuilder()
            // The request settings, the client's logger, default headers, host URL and the token
            // go to prepareRequest to fill the builder, with JSON as content type.
            builder.prepareRequest(
                path,
                requestType,
                ContentType.Application.Json,
                timeoutInfo,
                requestHeaders,
                params,
                withAccessToken,
                ktorClient.appLogger,
                ktorClient.defaultHeaders,
                ktorClient.hostUrl,
                token
            )
            val httpResponse: HttpResponse = HttpStatement(builder, httpClient).execute()
            // The timestamps give the duration reported below, for example a request at 1200 and a
            // response at 1500 give 300.
            val responseTimeStamp = httpResponse.responseTime.timestamp
            val requestTimeStamp = httpResponse.requestTime.timestamp
            // Failures once a response exists, such as body decoding, stay inside the result with
            // the HTTP status, skip onSuccessResponse and never reach onGetException.
            try {
                val status = httpResponse.status.toStatusCode()
                val data = httpResponse.call.bodyNullable(
                    typeInfo<BaseResponseNet<EpubPositionModelNet>?>()
                ) as BaseResponseNet<EpubPositionModelNet>?
                val result = ResultNet<EpubPositionModelNet>(status, data)
                ktorClient.onSuccessResponse(
                    ResponseInfoNet(
                        url = httpResponse.request.url.toString(),
                        requestDuration = responseTimeStamp - requestTimeStamp
                    )
                )
                result
            } catch (throwable: Throwable) {
                ResultNet<EpubPositionModelNet>(httpResponse.status.toStatusCode(), null, throwable)
            }
        } catch (throwable: CancellationException) {
            // An active caller context means only this attempt was cancelled, as when mapLatest
            // supersedes it, so null lets the loader drop it; a cancelled caller gets the
            // exception rethrown.
            if (coroutineContext.isActive) null
            else throw throwable
        } catch (exception: Exception) {
            // Any other failure, such as a send or connection error, becomes the returned result
            // through the client's onGetException.
            ktorClient.onGetException(exception)
        }
    }
}
