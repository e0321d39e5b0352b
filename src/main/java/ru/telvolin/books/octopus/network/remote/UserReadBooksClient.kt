/*
 * Performs two authenticated POST calls for a client's read books: one searches with sort options,
 * the other saves a list. Both go through a private inline request helper that runs inside
 * client.refreshToken.prepareRequestWithResult. The helper subscribes to the token observer and
 * waits for a valid token before it builds and executes the HTTP statement. Each outcome becomes a
 * ResultNet that holds a status code and either the parsed BaseResponseNet body or the error
 * raised while reading it. The first non-null result is returned, which stops collection of the
 * token flow.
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
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.request.favorites.SaveFavoriteReadBookModelNet
import ru.telvolin.books.octopus.network.entity.request.favorites.sort.SortListBooksModelNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientReadBookListWithCountNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

public class UserReadBooksClient(private val client: RefreshClient) {

    /**
     * The api-version 5.4 goes in the request headers here, while setClientReadBooks passes
     * version 5.0 through params.
     */
    public suspend fun getClientReadBooks(
        sortListBooksModelNet: SortListBooksModelNet,
    ): ResultNet<ClientReadBookListWithCountNet> = request<ClientReadBookListWithCountNet>(
        path = Path.EndpointPath("api/clients/books/read/search"),
        requestType = RequestType.Post(sortListBooksModelNet),
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = hashMapOf("api-version" to "5.4"),
        params = emptyMap(),
        withAccessToken = true,
    )

    public suspend fun setClientReadBooks(
        list: List<SaveFavoriteReadBookModelNet>,
    ): ResultNet<EmptyObj> = request<EmptyObj>(
        path = Path.EndpointPath("api/clients/books/read"),
        requestType = RequestType.Post(list),
        timeoutInfo = RequestTimeout.Builder().build(),
        requestHeaders = emptyMap(),
        params = hashMapOf("api-version" to "5.0"),
        withAccessToken = true,
    )

    // Waits for a valid token, performs the call and wraps the outcome in a ResultNet.
    private suspend inline fun <reified T> request(
        path: Path,
        requestType: RequestType,
        timeoutInfo: RequestTimeout,
        requestHeaders: Map<String, String>,
        params: Map<String, String>,
        withAccessToken: Boolean,
    ): ResultNet<T> = client.refreshToken.prepareRequestWithResult {
        val ktorClient = client.ktorClient
        val callerContext = coroutineContext
        // mapLatest restarts the block on every new validation and cancels any request still
        // running. States other than Valid map to null and are filtered out, so the call keeps
        // waiting for a usable token.
        ktorClient.tokenObserver(true).mapLatest { validation ->
            val token = (validation as? RequestValidation.Valid)?.token ?: return@mapLatest null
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
                    token,
                )
                val response = HttpStatement(builder, httpClient).execute()
                // Reading the status and body can throw, for example when deserialization fails.
                // Such errors keep the status code and attach the exception in place of a body,
                // and onSuccessResponse is skipped.
                try {
                    val statusCode = response.status.toStatusCode()
                    val body = response.body<BaseResponseNet<T>?>()
                    val result = ResultNet<T>(statusCode, body)
                    ktorClient.onSuccessResponse.invoke(
                        ResponseInfoNet(
                            response.request.url.toString(),
                            response.responseTime.timestamp - response.requestTime.timestamp,
                        )
                    )
                    result
                } catch (e: Throwable) {
                    ResultNet<T>(response.status.toStatusCode(), null, e)
                }
            } catch (e: CancellationException) {
                // A cancellation caused by mapLatest replacing this block, while the caller is
                // still active, yields null so the next token emission can retry. If the caller
                // itself was cancelled, the exception propagates.
                if (!callerContext.isActive) throw e
                null
            } catch (e: Exception) {
                // Any other exception is mapped by onGetException. Its return value is emitted
                // like a normal result and, if non-null, ends the wait.
                ktorClient.onGetException(e)
            }
        }.filterNotNull().first()
    }
}
