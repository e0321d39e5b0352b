/*
 * Sends a list of content rendering failures to the server as a JSON POST and returns the parsed
 * result. The call runs inside the refresh client's token handling: it watches token validation
 * states, sends only when a state is Valid, and returns the first non-null outcome. When a newer
 * state arrives, mapLatest cancels the attempt in flight; that cancellation is swallowed so the
 * next state can retry.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package ru.telvolin.books.octopus.network.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.util.reflect.typeInfoImpl
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.request.reader.SaveContentRenderingFailListModelNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

class ReaderClient(private val client: RefreshClient) {

    suspend fun sendReaderErrors(model: SaveContentRenderingFailListModelNet): ResultNet<EmptyObj> {
        val path = Path.EndpointPath("api/clients/books/rendering/fails")
        val requestType = RequestType.Post(model)
        // A timeout built with nothing set on the builder, so its defaults apply.
        val timeout = RequestTimeout.Builder().build()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Captured here so the handler below can tell cancellation of the caller apart from
            // mapLatest cancelling a superseded attempt.
            val context = coroutineContext
            // Waits for a valid token and sends the request with it
            ktorClient.tokenObserver(true)
                .mapLatest<RequestValidation, ResultNet<EmptyObj>?> { validation ->
                    val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                    val token = valid.token
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        // Fills the builder with the endpoint, the POST body, JSON content type,
                        // the timeout, the client's logger, default headers and host, and the
                        // current token; the two empty maps and the false flag are passed
                        // unchanged.
                        builder.prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            timeout,
                            emptyMap(),
                            emptyMap(),
                            false,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token
                        )
                        val response = HttpStatement(builder, httpClient).execute()
                        response.responseTime.timestamp
                        response.requestTime.timestamp
                        try {
                            // The status is read before the body, so a body parse failure can
                            // still report it.
                            val status = response.status.toStatusCode()
                            // typeOf keeps the EmptyObj type argument and nullability, so the body
                            // is read as a possibly null BaseResponseNet<EmptyObj>.
                            val bodyType = typeOf<BaseResponseNet<EmptyObj>?>()
                            val body = response.call.bodyNullable(
                                typeInfoImpl(bodyType.javaType, BaseResponseNet::class, bodyType)
                            ) as BaseResponseNet<EmptyObj>?
                            val result = ResultNet(status, body)
                            // Reported only after the body parsed; a request stamped 1000 with a
                            // response at 1250 reports 250.
                            ktorClient.onSuccessResponse.invoke(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            // A parse failure yields the status, no body and the exception instead
                            // of throwing.
                            ResultNet<EmptyObj>(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // An inactive caller context means the caller itself was cancelled, so the
                        // exception propagates. Otherwise the null is dropped by filterNotNull and
                        // the next token state is awaited.
                        if (!context.isActive) {
                            throw e
                        }
                        null
                    } catch (e: Exception) {
                        // Any other failure becomes whatever result onGetException builds, and
                        // first() returns it.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }

}
