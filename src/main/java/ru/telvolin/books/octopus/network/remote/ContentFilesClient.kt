/*
 * Fetches a book's file list and a file's data link, and downloads files to disk while reporting
 * progress, all through a KtorClient. The list and link lookups go through the private request,
 * which waits on the client's token flow. It then builds a JSON request carrying the current
 * token, executes it and wraps the status and decoded body in a ResultNet. Downloads go straight
 * to the client's downloadAndSaveFile, either against the API endpoint for a file id or against an
 * absolute URL.
 */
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
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.files.BooksFilesDataLinkModelNet
import ru.telvolin.books.octopus.network.entity.response.files.ContentFileListModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

class ContentFilesClient(private val client: KtorClient) {

    /**
     * The content id is sent under the parameter name "bookId", alongside api-version 5.0.
     */
    suspend fun getContentFiles(contentId: Int): ResultNet<ContentFileListModelNet> =
        request<ContentFileListModelNet>(
            Path.EndpointPath(BASE_API_PATH),
            RequestType.Get,
            hashMapOf<String, Any>(
                "bookId" to contentId,
                "api-version" to "5.0",
            ),
        )

    /**
     * The endpoint is built from the file id, so fileId 7 gives "api/books/files/data/7". Progress
     * values reach onProgressChanged through the client's downloader listener.
     */
    suspend fun downloadFile(
        fileId: Int,
        filePath: String,
        onProgressChanged: suspend (Int) -> Unit,
    ): ResultNet<*> = client.downloadAndSaveFile(
        path = Path.EndpointPath("$BASE_API_PATH/data/$fileId"),
        filePath = filePath,
        params = hashMapOf("api-version" to "5.0"),
        downloaderListener = onProgressChanged,
    )

    /**
     * Unlike downloadFile, the URL is used exactly as given and no api-version parameter is sent.
     */
    suspend fun downloadFileFromUrl(
        url: String,
        filePath: String,
        onProgressChanged: suspend (Int) -> Unit,
    ): ResultNet<*> = client.downloadAndSaveFile(
        path = Path.UrlPath(url),
        filePath = filePath,
        downloaderListener = onProgressChanged,
    )

    /**
     * Unlike the list request, no parameters are sent here, not even api-version.
     */
    suspend fun getFileDataLink(fileId: Int): ResultNet<BooksFilesDataLinkModelNet> =
        request<BooksFilesDataLinkModelNet>(
            Path.EndpointPath("$BASE_API_PATH/data/link/$fileId"),
            RequestType.Get,
            emptyMap(),
        )

    /**
     * Inline with reified T so that typeOf below can see the concrete body type at each call site.
     */
    @OptIn(ExperimentalCoroutinesApi::class, ExperimentalStdlibApi::class)
    private suspend inline fun <reified T> request(
        path: Path,
        requestType: RequestType,
        params: Map<String, Any>,
    ): ResultNet<T> {
        // Built once with the builder's defaults and reused for every token emission.
        val timeoutInfo = RequestTimeout.Builder().build()
        // Kept so the cancellation handler can tell cancellation of the caller apart from
        // mapLatest abandoning an outdated attempt.
        val context = coroutineContext
        // Each new token validation cancels any attempt still in flight. Attempts that yield null
        // are dropped by filterNotNull, and first() returns the first non-null result and stops
        // collecting, so the call keeps waiting while the token is invalid.
        return client.tokenObserver(true).mapLatest { validation ->
            // The request is sent only once a valid token is available
            val token = (validation as? RequestValidation.Valid ?: return@mapLatest null).token
            try {
                val httpClient = client.baseHttpClient
                val builder = HttpRequestBuilder()
                builder.prepareRequest(
                    path,
                    requestType,
                    ContentType.Application.Json,
                    timeoutInfo,
                    emptyMap(),
                    params,
                    false,
                    client.appLogger,
                    client.defaultHeaders,
                    client.hostUrl,
                    token,
                )
                val response = HttpStatement(builder, httpClient).execute()
                try {
                    val status = response.status.toStatusCode()
                    // Nullable and keeping T's argument, so the body decodes to BaseResponseNet<T>
                    // or to null.
                    val type = typeOf<BaseResponseNet<T>?>()
                    @Suppress("UNCHECKED_CAST")
                    val body = response.call.bodyNullable(
                        typeInfoImpl(type.javaType, BaseResponseNet::class, type),
                    ) as BaseResponseNet<T>?
                    val result = ResultNet(status, body)
                    // Reports the request URL and the time between the request and response
                    // timestamps.
                    client.onSuccessResponse(
                        ResponseInfoNet(
                            response.request.url.toString(),
                            response.responseTime.timestamp - response.requestTime.timestamp,
                        ),
                    )
                    result
                } catch (e: Throwable) {
                    ResultNet<T>(response.status.toStatusCode(), null, e)
                }
            } catch (e: CancellationException) {
                // If the caller's context is still active, this cancellation came from mapLatest
                // replacing the attempt. Returning null lets the next token's attempt supply the
                // result.
                if (!context.isActive) throw e
                null
            } catch (e: Exception) {
                // Whatever onGetException returns becomes the result, unless it is null, in which
                // case filterNotNull drops it.
                client.onGetException(e)
            }
        }.filterNotNull().first()
    }

    private companion object {
        /**
         * Shared prefix for every endpoint path in this class.
         */
        private const val BASE_API_PATH = "api/books/files"
    }
}
