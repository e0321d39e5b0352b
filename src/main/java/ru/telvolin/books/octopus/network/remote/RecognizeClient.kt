/*
 * Sends two authenticated calls to a text-recognition service through Ktor: an availability GET
 * and a multipart image POST. Each method runs inside refreshToken.prepareRequestWithResult and
 * subscribes to the token flow from tokenObserver. For each Valid token it builds and executes a
 * request, then wraps the status and optional body in a ResultNet. mapLatest cancels a running
 * request when a newer validation arrives, and null results are filtered out, so first() returns
 * the first request that completes. The file-level opt-in permits internal Ktor API such as
 * bodyNullable.
 */
@file:OptIn(InternalAPI::class)

package ru.telvolin.books.octopus.network.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormPart
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.util.InternalAPI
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
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.parallel.reading.AvailabilityRecognizeTextModelNet
import ru.telvolin.books.octopus.network.entity.response.parallel.reading.RecognizeTextModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import ru.telvolin.books.octopus.network.tools.prepareUploadRequest

/**
 * Holds only the RefreshClient, whose refreshToken wraps each call and whose ktorClient provides
 * the HTTP client, logger, default headers, host URL and callbacks.
 */
class RecognizeClient(
    private val client: RefreshClient
) {
    /**
     * Asks the service whether recognition is available and suspends until one request, made with
     * a valid token, yields a result.
     */
    suspend fun isServiceAvailable(): ResultNet<AvailabilityRecognizeTextModelNet> {
        val path = Path.EndpointPath("api/text/recognize/availability")
        val requestType = RequestType.Get
        // A builder with nothing set, so the request gets whatever default timeout the builder
        // produces.
        val timeoutInfo = RequestTimeout.Builder().build()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Captured outside mapLatest so the cancellation check below tests the caller's
            // coroutine, not the inner coroutine that mapLatest cancels on each new token.
            val context = coroutineContext
            // Emissions that are not Valid map to null and are dropped by filterNotNull, so the
            // call waits for a usable token.
            ktorClient.tokenObserver(true)
                .mapLatest<RequestValidation, ResultNet<AvailabilityRecognizeTextModelNet>?> { validation ->
                    val token = (validation as? RequestValidation.Valid ?: return@mapLatest null).token
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        // Builds a JSON request with no extra query or header maps and the given
                        // token, using the client's logger, default headers and host URL.
                        builder.prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            timeoutInfo,
                            emptyMap(),
                            emptyMap(),
                            false,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token
                        )
                        // Once execute returns a response, any error while reading it is kept
                        // inside the ResultNet instead of going to onGetException.
                        val response = HttpStatement(builder, httpClient).execute()
                        try {
                            val statusCode = response.status.toStatusCode()
                            @Suppress("UNCHECKED_CAST")
                            val body = response.call.bodyNullable(
                                typeInfo<BaseResponseNet<AvailabilityRecognizeTextModelNet>?>()
                            ) as BaseResponseNet<AvailabilityRecognizeTextModelNet>?
                            val result = ResultNet(statusCode, body)
                            // Reports the URL and elapsed time only after decoding succeeds, for
                            // example 1,250 ms minus 1,000 ms gives 250.
                            ktorClient.onSuccessResponse.invoke(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            // A decode failure still returns the HTTP status, with a null body and
                            // the throwable attached, and onSuccessResponse is not called.
                            ResultNet<AvailabilityRecognizeTextModelNet>(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is only propagated once the calling coroutine is no longer active
                        if (!context.isActive) throw e
                        // A cancellation is swallowed only while the caller is still active, which
                        // happens when mapLatest replaces this request. Returning null lets the
                        // result of the newer token win.
                        null
                    } catch (e: Exception) {
                        // Any other failure before a response exists, such as a build or
                        // connection error, is passed to onGetException, and its return value
                        // becomes the result.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }

    /**
     * Uploads raw image bytes as a single multipart part and returns the decoded recognition
     * result.
     */
    suspend fun recognizeImage(
        bytes: ByteArray,
        contentType: ContentType
    ): ResultNet<RecognizeTextModelNet> {
        val path = Path.EndpointPath("api/text/recognize")
        val requestType = RequestType.Post()
        val timeoutInfo = RequestTimeout.Builder().build()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            val context = coroutineContext
            ktorClient.tokenObserver(true)
                .mapLatest<RequestValidation, ResultNet<RecognizeTextModelNet>?> { validation ->
                    val token = (validation as? RequestValidation.Valid ?: return@mapLatest null).token
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        // Uses the main type as the part name and builds the file name from main
                        // type and subtype. For example, image/png gives part "image" and filename
                        // "image.png".
                        val parts = formData {
                            val partName = contentType.contentType
                            val headers = Headers.build {
                                append(HttpHeaders.ContentType, contentType.toString())
                                append(
                                    HttpHeaders.ContentDisposition,
                                    "filename=${contentType.contentType}.${contentType.contentSubtype}"
                                )
                            }
                            append(FormPart(partName, bytes, headers))
                        }
                        val builder = HttpRequestBuilder()
                        // The method is set here directly, and the multipart content becomes the
                        // body. bodyType is cleared because the body is already encoded content,
                        // not an object to serialize.
                        builder.method = HttpMethod.Post
                        builder.body = MultiPartFormDataContent(parts)
                        builder.bodyType = null
                        // Adds the path, timeout, request type, headers, host and token to the
                        // builder that already holds the multipart body.
                        builder.prepareUploadRequest(
                            path,
                            timeoutInfo,
                            requestType,
                            emptyMap(),
                            emptyMap(),
                            false,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token
                        )
                        // Decoding, timing report and error handling follow the same steps as
                        // isServiceAvailable, but with the RecognizeTextModelNet payload type.
                        val response = HttpStatement(builder, httpClient).execute()
                        try {
                            val statusCode = response.status.toStatusCode()
                            @Suppress("UNCHECKED_CAST")
                            val body = response.call.bodyNullable(
                                typeInfo<BaseResponseNet<RecognizeTextModelNet>?>()
                            ) as BaseResponseNet<RecognizeTextModelNet>?
                            val result = ResultNet(statusCode, body)
                            ktorClient.onSuccessResponse.invoke(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            ResultNet<RecognizeTextModelNet>(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is only propagated once the calling coroutine is no longer active
                        if (!context.isActive) throw e
                        null
                    } catch (e: Exception) {
                        // Errors thrown while building the multipart form or sending it also end
                        // up here.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }

}
