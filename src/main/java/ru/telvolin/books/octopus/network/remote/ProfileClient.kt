/*
 * Sends the signed-in client's profile requests: it reads and saves the profile, uploads and
 * deletes the avatar image, and downloads the avatar into a file. Each of the four request methods
 * runs inside client.refreshToken.prepareRequestWithResult and collects tokenObserver(true),
 * skipping every emission that is not RequestValidation.Valid. For a valid token it builds the
 * request, sends it through baseHttpClient and wraps the status and decoded body in a ResultNet.
 * mapLatest and first() together make the first non-null result the answer, while a newer token
 * cancels the older attempt. getProfileImage instead hands the work to downloadAndSaveFile on the
 * same RefreshClient.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.forms.FormPart
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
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
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.profile.ProfileModelNet
import ru.telvolin.books.octopus.network.entity.response.profile.SaveProfileModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import ru.telvolin.books.octopus.network.tools.prepareUploadRequest

/**
 * Keeps no state of its own besides the RefreshClient; every method reads refreshToken and
 * ktorClient from it on each call.
 */
class ProfileClient(
    private val client: RefreshClient
) {

    /**
     * Issues a GET to api/clients/profiles with a JSON content type, no extra headers or query
     * parameters, and decodes the body as BaseResponseNet<ProfileModelNet>.
     */
    suspend fun getProfile(): ResultNet<ProfileModelNet> {
        val path = Path.EndpointPath("api/clients/profiles")
        val requestType = RequestType.Get
        // A builder with nothing set, so the request uses whatever RequestTimeout.Builder supplies
        // by default.
        val timeout = RequestTimeout.Builder().build()
        val requestHeaders = emptyMap<String, String>()
        val params = emptyMap<String, String>()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Captured outside mapLatest so the CancellationException handler below can check
            // whether the whole call was cancelled, rather than only the current mapLatest branch.
            val context = coroutineContext
            // mapLatest cancels the block still running for an older validation as soon as a new
            // one is emitted, then restarts it with the new token, so a request is never finished
            // with a superseded token.
            ktorClient.tokenObserver(true).mapLatest<RequestValidation, ResultNet<ProfileModelNet>?> { validation ->
                // Requests are only sent once a valid token is available
                val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                val token = valid.token
                try {
                    val response = ktorClient.baseHttpClient.request {
                        prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            timeout,
                            requestHeaders,
                            params,
                            true,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token
                        )
                    }
                    response.responseTime.timestamp
                    response.requestTime.timestamp
                    // This inner try covers decoding and the success callback, so a body that
                    // fails to parse still returns a ResultNet with the real HTTP status and the
                    // exception, instead of going to onGetException.
                    try {
                        val result = ResultNet(
                            response.status.toStatusCode(),
                            response.body<BaseResponseNet<ProfileModelNet>?>()
                        )
                        // Reports the URL and the round-trip time; with requestTime 1000 and
                        // responseTime 1250 the reported duration is 250. It runs only when
                        // decoding succeeded.
                        ktorClient.onSuccessResponse(
                            ResponseInfoNet(
                                response.request.url.toString(),
                                response.responseTime.timestamp - response.requestTime.timestamp
                            )
                        )
                        result
                    } catch (e: Throwable) {
                        // Cancellation must not be turned into a failed result; it is passed up so
                        // the outer handler decides whether to drop or propagate it.
                        if (e is CancellationException) throw e
                        ResultNet(response.status.toStatusCode(), null, e)
                    }
                } catch (e: CancellationException) {
                    // If the outer context is still active, the cancellation came from mapLatest
                    // switching to a newer token; returning null lets filterNotNull skip this
                    // attempt and wait for the restarted one. If the caller itself was cancelled,
                    // the exception is rethrown.
                    if (!context.isActive) throw e
                    null
                } catch (e: Exception) {
                    // Other exceptions, such as network or timeout failures, are mapped by
                    // onGetException, and its return value becomes this attempt's emission; a
                    // non-null value ends the collection through first().
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
        }
    }

    /**
     * Sends a POST to api/clients/profiles with profileModel carried in RequestType.Post and
     * expects an empty payload. Token gating, cancellation handling and result wrapping follow the
     * same path as getProfile.
     */
    suspend fun updateProfile(profileModel: SaveProfileModelNet): ResultNet<EmptyObj> {
        val requestType = RequestType.Post(profileModel)
        val path = Path.EndpointPath("api/clients/profiles")
        val timeout = RequestTimeout.Builder().build()
        val requestHeaders = emptyMap<String, String>()
        val params = emptyMap<String, String>()
        // The whole flow collection runs inside prepareRequestWithResult, as in getProfile, so
        // token refresh handling wraps each attempt.
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            val context = coroutineContext
            ktorClient.tokenObserver(true).mapLatest<RequestValidation, ResultNet<EmptyObj>?> { validation ->
                val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                val token = valid.token
                try {
                    val response = ktorClient.baseHttpClient.request {
                        prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            timeout,
                            requestHeaders,
                            params,
                            true,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token
                        )
                    }
                    response.responseTime.timestamp
                    response.requestTime.timestamp
                    try {
                        // The payload type is EmptyObj, so only the status and the BaseResponseNet
                        // wrapper carry information for the caller.
                        val result = ResultNet(
                            response.status.toStatusCode(),
                            response.body<BaseResponseNet<EmptyObj>?>()
                        )
                        ktorClient.onSuccessResponse(
                            ResponseInfoNet(
                                response.request.url.toString(),
                                response.responseTime.timestamp - response.requestTime.timestamp
                            )
                        )
                        result
                    } catch (e: Throwable) {
                        if (e is CancellationException) throw e
                        ResultNet(response.status.toStatusCode(), null, e)
                    }
                } catch (e: CancellationException) {
                    // Same rule as in getProfile: null only when a newer token cancelled this
                    // attempt, otherwise the cancellation propagates.
                    if (!context.isActive) throw e
                    null
                } catch (e: Exception) {
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
        }
    }

    /**
     * Uploads the image as a multipart POST to the avatar endpoint, sending the full byte array as
     * a single form part labelled with the given content type.
     */
    suspend fun uploadProfileImage(bytes: ByteArray, contentType: ContentType): ResultNet<EmptyObj> {
        val path = Path.EndpointPath("api/clients/profiles/images/avatar")
        // Built with no argument, because the multipart body is attached directly with setBody
        // below.
        val requestType = RequestType.Post()
        val timeout = RequestTimeout.Builder().build()
        val requestHeaders = emptyMap<String, String>()
        val params = emptyMap<String, String>()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            val context = coroutineContext
            ktorClient.tokenObserver(true).mapLatest<RequestValidation, ResultNet<EmptyObj>?> { validation ->
                val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                val token = valid.token
                try {
                    val httpClient = ktorClient.baseHttpClient
                    // The form is built inside the mapLatest block, so a restart for a new token
                    // builds it again from the same bytes array.
                    val parts = formData {
                        // The part key and file name come from the content type. For image/png the
                        // key is image, the Content-Type header is image/png and the
                        // Content-Disposition value is filename=image.png.
                        append(
                            FormPart(
                                contentType.contentType,
                                bytes,
                                Headers.build {
                                    append(HttpHeaders.ContentType, contentType.toString())
                                    append(
                                        HttpHeaders.ContentDisposition,
                                        "filename=" + contentType.contentType + "." + contentType.contentSubtype
                                    )
                                }
                            )
                        )
                    }
                    val response = httpClient.request {
                        method = HttpMethod.Post
                        // The method and multipart body are set directly on the builder, because
                        // prepareUploadRequest, unlike prepareRequest, is given no content type.
                        setBody(MultiPartFormDataContent(parts))
                        prepareUploadRequest(
                            path,
                            timeout,
                            requestType,
                            requestHeaders,
                            params,
                            true,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token
                        )
                    }
                    response.responseTime.timestamp
                    response.requestTime.timestamp
                    try {
                        // Decoding and error wrapping match the JSON requests, so an upload reply
                        // that does not parse still keeps its status code.
                        val result = ResultNet(
                            response.status.toStatusCode(),
                            response.body<BaseResponseNet<EmptyObj>?>()
                        )
                        ktorClient.onSuccessResponse(
                            ResponseInfoNet(
                                response.request.url.toString(),
                                response.responseTime.timestamp - response.requestTime.timestamp
                            )
                        )
                        result
                    } catch (e: Throwable) {
                        if (e is CancellationException) throw e
                        ResultNet(response.status.toStatusCode(), null, e)
                    }
                } catch (e: CancellationException) {
                    // The same cancellation rule as the other requests applies, so an upload cut
                    // short by a new token is sent again with the fresh token.
                    if (!context.isActive) throw e
                    null
                } catch (e: Exception) {
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
        }
    }

    /**
     * Sends a DELETE to the avatar endpoint with a JSON content type and no body argument,
     * expecting an empty payload.
     */
    suspend fun deleteProfileImage(): ResultNet<EmptyObj> {
        val requestType = RequestType.Delete()
        val path = Path.EndpointPath("api/clients/profiles/images/avatar")
        val timeout = RequestTimeout.Builder().build()
        val requestHeaders = emptyMap<String, String>()
        val params = emptyMap<String, String>()
        // Runs the same token-gated flow as getProfile, including the restart on a newer token and
        // the null skip.
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            val context = coroutineContext
            ktorClient.tokenObserver(true).mapLatest<RequestValidation, ResultNet<EmptyObj>?> { validation ->
                val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                val token = valid.token
                try {
                    val response = ktorClient.baseHttpClient.request {
                        prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            timeout,
                            requestHeaders,
                            params,
                            true,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token
                        )
                    }
                    response.responseTime.timestamp
                    response.requestTime.timestamp
                    try {
                        // A successful delete yields a ResultNet whose payload is EmptyObj, so
                        // callers judge the outcome by the status.
                        val result = ResultNet(
                            response.status.toStatusCode(),
                            response.body<BaseResponseNet<EmptyObj>?>()
                        )
                        ktorClient.onSuccessResponse(
                            ResponseInfoNet(
                                response.request.url.toString(),
                                response.responseTime.timestamp - response.requestTime.timestamp
                            )
                        )
                        result
                    } catch (e: Throwable) {
                        if (e is CancellationException) throw e
                        ResultNet(response.status.toStatusCode(), null, e)
                    }
                } catch (e: CancellationException) {
                    // Rethrows only when the caller's own context is no longer active.
                    if (!context.isActive) throw e
                    null
                } catch (e: Exception) {
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
        }
    }

    /**
     * Does not observe tokens here; downloadAndSaveFile receives the avatar path, the target
     * filePath and withAccessToken = true, and its result, of unknown payload type, is returned
     * unchanged.
     */
    suspend fun getProfileImage(filePath: String): ResultNet<*> {
        return client.downloadAndSaveFile(
            Path.EndpointPath("api/clients/profiles/images/avatar"),
            filePath,
            withAccessToken = true
        )
    }
}
