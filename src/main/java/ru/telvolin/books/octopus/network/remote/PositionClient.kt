/*
 * Reading positions for PDF, EPUB, audio and podcast content are fetched from and saved to the
 * server's position endpoints. Each public method only picks a path, an HTTP method, a timeout,
 * headers and the isPreview query flag, then passes them to the private request function. request
 * waits on the client's token flow and builds and executes one Ktor request for each valid token.
 * It turns the status and the decoded BaseResponseNet body into a ResultNet, and the first
 * non-null result ends the flow, so the caller suspends until a token yields a response or an
 * error result.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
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
import ru.telvolin.books.octopus.network.entity.response.position.AudioPositionModelNet
import ru.telvolin.books.octopus.network.entity.response.position.EpubPositionModelNet
import ru.telvolin.books.octopus.network.entity.response.position.PdfPositionModelNet
import ru.telvolin.books.octopus.network.entity.response.position.PodcastPositionModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * The RefreshClient supplies the refresh wrapper, the token flow and the Ktor client, host,
 * default headers and logger used by every call.
 */
class PositionClient(private val client: RefreshClient) {

    companion object {
        const val DEFAULT_POSITION_REQUEST_TIMEOUT = 5L
    }

    /**
     * Shared by the three read calls, this sets the request, connection and socket timeouts all to
     * DEFAULT_POSITION_REQUEST_TIMEOUT, while the write calls and getLastListenedPosition use a
     * RequestTimeout built with no setters.
     */
    private val metadataTimeout = RequestTimeout.Builder()
        .setRequestTimeout(DEFAULT_POSITION_REQUEST_TIMEOUT)
        .setConnectionTimeout(DEFAULT_POSITION_REQUEST_TIMEOUT)
        .setSocketTimeout(DEFAULT_POSITION_REQUEST_TIMEOUT)
        .build()

    /**
     * GET of the PDF position; the PDF and EPUB calls send the api-version 6.0 header, and the
     * audio and podcast calls send none.
     */
    suspend fun getPdfPosition(
        contentId: Int,
        isPreview: Boolean
    ): ResultNet<PdfPositionModelNet> {
        val path = Path.EndpointPath("api/clients/positions/$contentId")
        val version = mapOf("api-version" to "6.0")
        val params = hashMapOf<String, Any>("isPreview" to isPreview)
        return request(
            path = path,
            requestType = RequestType.Get,
            timeoutInfo = metadataTimeout,
            requestHeaders = version,
            params = params,
            withAccessToken = true
        )
    }

    suspend fun getAudioPosition(
        contentId: Int,
        isPreview: Boolean
    ): ResultNet<AudioPositionModelNet> {
        return request(
            path = Path.EndpointPath("api/clients/positions/audio/$contentId"),
            requestType = RequestType.Get,
            timeoutInfo = metadataTimeout,
            requestHeaders = emptyMap(),
            params = hashMapOf<String, Any>("isPreview" to isPreview),
            withAccessToken = true
        )
    }

    /**
     * POST with the position model as the body; the payload type is EmptyObj, so the result is
     * mainly of interest for its status.
     */
    suspend fun setAudioPosition(
        contentId: Int,
        isPreview: Boolean,
        positionParam: AudioPositionModelNet
    ): ResultNet<EmptyObj> {
        return request(
            path = Path.EndpointPath("api/clients/positions/audio/$contentId"),
            requestType = RequestType.Post(positionParam),
            timeoutInfo = RequestTimeout.Builder().build(),
            params = hashMapOf<String, Any>("isPreview" to isPreview),
            requestHeaders = emptyMap(),
            withAccessToken = true
        )
    }

    /**
     * Unlike the other calls, this sends no isPreview flag and reads from a books path rather than
     * the positions path.
     */
    suspend fun getLastListenedPosition(contentId: Int): ResultNet<PodcastPositionModelNet> {
        return request(
            path = Path.EndpointPath("api/clients/books/$contentId/children/positions/last-listened"),
            requestType = RequestType.Get,
            timeoutInfo = RequestTimeout.Builder().build(),
            requestHeaders = emptyMap(),
            params = emptyMap(),
            withAccessToken = true
        )
    }

    suspend fun getEpubPosition(
        contentId: Int,
        isPreview: Boolean
    ): ResultNet<EpubPositionModelNet> {
        return request(
            path = Path.EndpointPath("api/clients/positions/epub/$contentId"),
            requestType = RequestType.Get,
            timeoutInfo = metadataTimeout,
            requestHeaders = mapOf("api-version" to "6.0"),
            params = hashMapOf<String, Any>("isPreview" to isPreview),
            withAccessToken = true
        )
    }

    suspend fun setEpubPosition(
        contentId: Int,
        isPreview: Boolean,
        positionParam: EpubPositionModelNet
    ): ResultNet<EmptyObj> {
        return request(
            path = Path.EndpointPath("api/clients/positions/epub/$contentId"),
            requestType = RequestType.Post(positionParam),
            timeoutInfo = RequestTimeout.Builder().build(),
            requestHeaders = mapOf("api-version" to "6.0"),
            params = hashMapOf<String, Any>("isPreview" to isPreview),
            withAccessToken = true
        )
    }

    /**
     * Posts to the same path that getPdfPosition reads from, with the same header and query flag.
     */
    suspend fun setPdfPosition(
        contentId: Int,
        isPreview: Boolean,
        positionParam: PdfPositionModelNet
    ): ResultNet<EmptyObj> {
        return request(
            path = Path.EndpointPath("api/clients/positions/$contentId"),
            requestType = RequestType.Post(positionParam),
            timeoutInfo = RequestTimeout.Builder().build(),
            requestHeaders = mapOf("api-version" to "6.0"),
            params = hashMapOf<String, Any>("isPreview" to isPreview),
            withAccessToken = true
        )
    }

    /**
     * T is reified so that body<BaseResponseNet<T>?>() can decode the concrete model type, which
     * requires the function to be inline.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend inline fun <reified T> request(
        path: Path,
        requestType: RequestType,
        timeoutInfo: RequestTimeout,
        requestHeaders: Map<String, String>,
        params: Map<String, Any>,
        withAccessToken: Boolean
    ): ResultNet<T> = client.refreshToken.prepareRequestWithResult {
        val ktorClient = client.ktorClient
        val context = coroutineContext
        // mapLatest cancels an unfinished request when a newer validation arrives, and first()
        // after filterNotNull stops collecting as soon as one request produces a non-null
        // ResultNet.
        ktorClient.tokenObserver(true)
            .mapLatest<RequestValidation, ResultNet<T>?> { validation ->
                // Without a valid token nothing is emitted; the request waits for the next token
                val token = (validation as? RequestValidation.Valid ?: return@mapLatest null).token
                try {
                    val httpClient = ktorClient.baseHttpClient
                    val builder = HttpRequestBuilder()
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
                    // A network failure while executing skips the inner try and lands in the outer
                    // catch blocks.
                    val response = HttpStatement(builder, httpClient).execute()
                    // The duration is the difference of Ktor's request and response timestamps in
                    // milliseconds; for example, 10_250 minus 10_000 gives 250.
                    val duration = response.responseTime.timestamp - response.requestTime.timestamp
                    // Once a response exists, a failure while reading its status or body is kept
                    // in a ResultNet with the response status and a null body rather than reaching
                    // onGetException, and onSuccessResponse is then not called.
                    try {
                        val status = response.status.toStatusCode()
                        val body = response.body<BaseResponseNet<T>?>()
                        val result = ResultNet(status, body)
                        ktorClient.onSuccessResponse(ResponseInfoNet(response.request.url.toString(), duration))
                        result
                    } catch (e: Throwable) {
                        ResultNet<T>(response.status.toStatusCode(), null, e)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is propagated only when the calling coroutine itself is no longer active
                    if (!context.isActive) throw e
                    // filterNotNull drops this null, so a cancelled attempt, such as one replaced
                    // by a newer token in mapLatest, leaves the flow waiting for the next result.
                    null
                } catch (e: Exception) {
                    // Any other exception goes to onGetException, and its return value becomes the
                    // result for this token; a null return is filtered out in the same way as a
                    // missing token.
                    ktorClient.onGetException(e)
                }
            }
            .filterNotNull()
            .first()
    }
}
