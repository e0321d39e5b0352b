/*
 * Fetches and saves a client's EPUB and PDF bookmarks over HTTP and returns each reply as a
 * ResultNet. Each public method supplies an endpoint, a GET or a POST with a body, and optional
 * headers and query parameters, then delegates to the private inline request helper. That helper
 * runs inside refreshToken.prepareRequestWithResult and collects the KtorClient token flow. For
 * every valid token it builds and executes the call, and mapLatest cancels an attempt still in
 * flight when a newer token is emitted. The first non-null result ends the collection and becomes
 * the method's return value.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.util.reflect.typeInfo
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.request.bookmarks.SaveEpubListModelNet
import ru.telvolin.books.octopus.network.entity.request.bookmarks.SavePdfListModelNet
import ru.telvolin.books.octopus.network.entity.request.bookmarks.SaveUserEpubBookmarksModelNet
import ru.telvolin.books.octopus.network.entity.request.bookmarks.SaveUserPdfBookmarksModelNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.PagingResultModelNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.bookmarks.ClientEpubBookmarksModelNet
import ru.telvolin.books.octopus.network.entity.response.bookmarks.ClientPdfBookmarksModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Holds the RefreshClient that supplies both the token-refresh wrapper and the KtorClient used by
 * request.
 */
class UserBookmarksClient internal constructor(
    private val client: RefreshClient
) {

    /**
     * The three nullable values go into the params map unchanged, and prepareRequest decides how
     * they are sent. Only the EPUB endpoints add the api-version 6.0 header; the PDF calls leave
     * the headers empty.
     */
    suspend fun getClientEpubBookmarks(
        bookId: Int?,
        count: Int?,
        page: Int?
    ): ResultNet<PagingResultModelNet<ClientEpubBookmarksModelNet>> {
        return request(
            path = Path.EndpointPath("api/clients/bookmarks/epub"),
            requestType = RequestType.Get,
            requestHeaders = mapOf("api-version" to "6.0"),
            params = hashMapOf(
                "bookId" to bookId,
                "count" to count,
                "page" to page,
            ),
        )
    }

    suspend fun getClientPdfBookmarks(
        bookId: Int?,
        count: Int?,
        page: Int?
    ): ResultNet<PagingResultModelNet<ClientPdfBookmarksModelNet>> {
        return request(
            path = Path.EndpointPath("api/clients/bookmarks/pdf"),
            requestType = RequestType.Get,
            params = hashMapOf(
                "bookId" to bookId,
                "count" to count,
                "page" to page,
            ),
        )
    }

    /**
     * The list is wrapped in SaveEpubListModelNet as the POST body, so an empty list is still
     * posted.
     */
    suspend fun setClientEpubBookmarks(
        list: List<SaveUserEpubBookmarksModelNet>
    ): ResultNet<EmptyObj> {
        return request(
            path = Path.EndpointPath("api/clients/bookmarks/epub"),
            requestType = RequestType.Post(SaveEpubListModelNet(list)),
            requestHeaders = mapOf("api-version" to "6.0"),
        )
    }

    /**
     * Unlike the EPUB save, this sends no api-version header, so the server gets its default
     * version.
     */
    suspend fun setClientPdfBookmarks(
        list: List<SaveUserPdfBookmarksModelNet>
    ): ResultNet<EmptyObj> {
        return request(
            path = Path.EndpointPath("api/clients/bookmarks/pdf"),
            requestType = RequestType.Post(SavePdfListModelNet(list)),
        )
    }

    // Waits for a valid access token, executes the request and wraps the response or failure into ResultNet
    @OptIn(ExperimentalCoroutinesApi::class)
    private suspend inline fun <reified T> request(
        path: Path,
        requestType: RequestType,
        timeoutInfo: RequestTimeout = RequestTimeout.Builder().build(),
        requestHeaders: Map<String, String> = emptyMap(),
        params: Map<String, Any?> = emptyMap(),
        withAccessToken: Boolean = true,
    ): ResultNet<T> {
        val refreshClient = client
        return refreshClient.refreshToken.prepareRequestWithResult {
            val ktorClient: KtorClient = refreshClient.ktorClient
            // Captured before the flow starts so the cancellation handler below can check whether
            // the caller itself is still active.
            val context = coroutineContext
            ktorClient.tokenObserver(true)
                .mapLatest { validation ->
                    val token = (validation as? RequestValidation.Valid)?.token ?: return@mapLatest null
                    val result: ResultNet<T>? = try {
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
                        val response = HttpStatement(builder, httpClient).execute()
                        // Once a response exists, a failure in body decoding or in the success
                        // callback is returned as a ResultNet that carries the status code and the
                        // exception, not thrown.
                        try {
                            val statusCode = response.status.toStatusCode()
                            @Suppress("UNCHECKED_CAST")
                            val body = response.call.bodyNullable(typeInfo<BaseResponseNet<T>?>()) as BaseResponseNet<T>?
                            val success = ResultNet(statusCode, body)
                            // Runs only after the body decodes. The elapsed value is the
                            // difference of the two timestamps; for example, a request at 1000 and
                            // a response at 1250 report 250.
                            ktorClient.onSuccessResponse.invoke(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp
                                )
                            )
                            success
                        } catch (e: Throwable) {
                            ResultNet<T>(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // If the caller's context is cancelled, the exception propagates.
                        // Otherwise, as when mapLatest drops this attempt for a newer token, null
                        // lets the flow wait for the next result.
                        if (!context.isActive) throw e
                        null
                    } catch (e: Exception) {
                        // Any other failure, such as a network error, is turned into the returned
                        // ResultNet by onGetException.
                        ktorClient.onGetException(e)
                    }
                    result
                }
                .filterNotNull()
                .first()
        }
    }
}
