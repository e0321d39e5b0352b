/*
 * Sends HTTP requests through a KtorClient, each one wrapped by an AutoRefreshToken that is built
 * from caller-supplied callbacks. registerCallbacks must run before request, uploadFile or
 * downloadAndSaveFile, because each of them reads the lateinit refreshToken. request and
 * uploadFile collect the client's token flow with mapLatest. Emissions that are not Valid are
 * dropped, a Valid token starts a call, and a newer emission cancels any call still running, so
 * first() returns the result produced for the latest usable token. getSchoolPackageGrade uses the
 * same flow pattern but skips the refreshToken wrapper.
 */
package ru.telvolin.books.octopus.network.client

import io.ktor.client.call.body
import io.ktor.client.request.forms.FormPart
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.request
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.tools.AutoRefreshToken
import ru.telvolin.books.octopus.network.tools.RefreshErrorNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import ru.telvolin.books.octopus.network.tools.prepareUploadRequest
import kotlinx.coroutines.ExperimentalCoroutinesApi
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPackageGradesModelNet

class RefreshClient(val ktorClient: KtorClient) {
    /**
     * Set only by registerCallbacks; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var refreshToken: AutoRefreshToken

    fun registerCallbacks(
        onRefresh: suspend () -> Unit,
        tokenDeadCallback: suspend (RefreshErrorNet) -> Unit,
        logoutByServerCallback: suspend () -> Unit
    ) {
        // Each call replaces the previous wrapper. The last lambda stores whatever value it is
        // given in ktorClient.isRefreshInProgressState.
        refreshToken = AutoRefreshToken(
            onRefresh,
            logoutByServerCallback,
            tokenDeadCallback,
            { ktorClient.isRefreshInProgressState.value = it }
        )
    }

    companion object {
        const val SERVER_REFRESH_CODE = 401
        const val HTTP_CODE_TO_LOGOUT_BY_SERVER = 403
    }

    /**
     * Returns a ResultNet holding the response status and the body parsed as BaseResponseNet<T>,
     * or the status plus the parse error when the body cannot be read. Exceptions other than
     * cancellation go to ktorClient.onGetException, and its return value becomes the result. Being
     * inline and reified lets body() deserialize into the caller's concrete T.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend inline fun <reified T> request(
        path: Path,
        requestType: RequestType = RequestType.Get,
        timeoutInfo: RequestTimeout = RequestTimeout.Builder().build(),
        requestHeaders: Map<String, String> = emptyMap(),
        params: Map<String, Any?> = emptyMap(),
        withAccessToken: Boolean = false
    ): ResultNet<T> = refreshToken.prepareRequestWithResult {
        // Context of the calling coroutine, checked when a request gets cancelled
        val context = coroutineContext
        // A non-Valid emission maps to null, which filterNotNull drops, so the call waits until a
        // Valid token arrives.
        ktorClient.tokenObserver(true)
            .mapLatest { requestValidation ->
                val token = if (requestValidation is RequestValidation.Valid) requestValidation.token else return@mapLatest null
                try {
                    val response = ktorClient.baseHttpClient.request {
                        prepareRequest(path, requestType, ContentType.Application.Json, timeoutInfo = timeoutInfo, requestHeaders = requestHeaders, params = params, withAccessToken = withAccessToken, logger = ktorClient.appLogger, defaultHeaders = ktorClient.defaultHeaders, hostUrl = ktorClient.hostUrl, accessToken = token)
                    }
                    runCatching {
                        ResultNet(response.status.toStatusCode(), response.body<BaseResponseNet<T>?>()).also {
                            // The reported duration is the response timestamp minus the request
                            // timestamp. For example, a request sent at 1000 and answered at 1250
                            // gives 250.
                            ktorClient.onSuccessResponse(ResponseInfoNet(response.request.url.toString(), response.responseTime.timestamp - response.requestTime.timestamp))
                        }
                    }.getOrElse {
                        // Cancellation is rethrown so it reaches the outer catch instead of being
                        // turned into an error result.
                        if (it is CancellationException) throw it
                        ResultNet<T>(statusCode = response.status.toStatusCode(), error = it)
                    }
                } catch (e: CancellationException) {
                    // If the caller is still active, the cancellation came from mapLatest
                    // replacing this call after a newer token emission. Returning null discards
                    // it, and the flow waits for the new call's result. Otherwise the caller
                    // itself was cancelled, and the exception propagates.
                    if (context.isActive) {
                        null
                    } else {
                        throw e
                    }
                } catch (e: Exception) {
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
    }

    @Suppress("TooGenericExceptionCaught")
    suspend inline fun <reified T> uploadFile(path: Path, byteReadChannel: ByteArray, contentType: ContentType, requestType: RequestType = RequestType.Post(), timeoutInfo: RequestTimeout = RequestTimeout.Builder().build(), requestHeaders: Map<String, String> = emptyMap(), params: Map<String, Any?> = emptyMap(),
        withAccessToken: Boolean = false): ResultNet<T>  = refreshToken.prepareRequestWithResult {
        // Context of the calling coroutine, checked when a request gets cancelled
        val context = coroutineContext
        ktorClient.tokenObserver(true)
            .mapLatest { requestValidation ->
                val token = if (requestValidation is RequestValidation.Valid) {
                    requestValidation.token
                } else {
                    return@mapLatest null
                }
                try {
                    // The form has one part named after the main content type, with a filename
                    // built from both type parts. For example, image/png gives the part name image
                    // and the filename image.png.
                    ktorClient.baseHttpClient.submitFormWithBinaryData(formData = formData {
                        append(FormPart(contentType.contentType, byteReadChannel, Headers.build {
                            append(HttpHeaders.ContentType, contentType.toString())
                            append(HttpHeaders.ContentDisposition, "filename=${contentType.contentType}.${contentType.contentSubtype}")}))
                    }) {
                        prepareUploadRequest(
                            path = path,
                            timeoutInfo = timeoutInfo,
                            requestType = requestType,
                            requestHeaders = requestHeaders,
                            params = params,
                            withAccessToken = withAccessToken,
                            logger = ktorClient.appLogger,
                            defaultHeaders = ktorClient.defaultHeaders,
                            hostUrl = ktorClient.hostUrl,
                            accessToken = token,
                        )
                    }.let { response ->
                        runCatching {
                            ResultNet(response.status.toStatusCode(), response.body<BaseResponseNet<T>?>()).also {
                                ktorClient.onSuccessResponse(ResponseInfoNet(url = response.request.url.toString(), requestDuration = response.responseTime.timestamp - response.requestTime.timestamp))
                            }
                        }.getOrElse {
                            if (it is CancellationException) throw it
                            ResultNet<T>(statusCode = response.status.toStatusCode(), error = it)
                        }
                    }
                } catch (e: CancellationException) {
                    // Same rule as in request: a cancellation while the caller is still active
                    // means mapLatest superseded this upload.
                    if (context.isActive) {
                        null
                    } else {
                        throw e
                    }
                } catch (e: Exception) {
                    ktorClient.onGetException(e)
                }
            }.filterNotNull().first()
    }

    /**
     * No token flow is used here. The download is delegated to ktorClient inside the refreshToken
     * wrapper, with downloaderListener passed through unchanged.
     */
    suspend fun downloadAndSaveFile(
        path: Path,
        filePath: String,
        params: Map<String, Any?> = emptyMap(),
        requestHeaders: Map<String, String> = emptyMap(),
        withAccessToken: Boolean = false,
        downloaderListener: (suspend (value: Int) -> Unit)? = null
    ): ResultNet<*> =
        refreshToken.prepareRequestWithResult<Unit> {
            ktorClient.downloadAndSaveFile(path, filePath, params, requestHeaders, withAccessToken, downloaderListener)
        }
}

/**
 * Unlike request, this runs without the refreshToken wrapper, so it needs only ktorClient and can
 * be called before registerCallbacks. Every token emission, valid or not, is passed to
 * schoolPackageGradeRequest together with the caller's context. Null results are skipped and the
 * first non-null one is returned. The opt-in covers mapLatest.
 */
@OptIn(ExperimentalCoroutinesApi::class)
public suspend fun RefreshClient.getSchoolPackageGrade(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String?>,
    params: Map<String, String?>,
    withAccessToken: Boolean
): ResultNet<SchoolPackageGradesModelNet>? {
    val client = ktorClient
    val context = coroutineContext
    return client.tokenObserver(true).mapLatest {
        client.schoolPackageGradeRequest(
            it,
            context,
            path,
            type,
            timeout,
            requestHeaders,
            params,
            withAccessToken
        )
    }.filterNotNull().first()
}
