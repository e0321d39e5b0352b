/*
 * Reads and saves the signed-in user's collections on one endpoint: a GET that sends sort and
 * paging options, and a POST that sends a list of favorites. Both methods run the same steps
 * inside client.refreshToken.prepareRequestWithResult. They watch ktorClient.tokenObserver(true),
 * skip emissions that are not RequestValidation.Valid, build the request with prepareRequest and
 * the current token, execute it, and wrap the status and decoded body in ResultNet. The first
 * non-null result ends the wait, so a call suspends until a valid token appears.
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
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.request.enum_.CompilationSortOrderNet
import ru.telvolin.books.octopus.network.entity.request.favorites.SaveFavoriteCommonModelNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientCollectionListModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Клиент для работы с коллекциями авторизованного пользователя.
 */
public class UserCollectionsClient(
    private val client: RefreshClient
) {
    /**
     * Получить список коллекций клиента.
     */
    public suspend fun getClientCollections(
        sortOrder: CompilationSortOrderNet,
        count: Int?,
        page: Int?,
    ): ResultNet<ClientCollectionListModelNet> {
        val path = Path.EndpointPath("api/clients/collections")
        // sortOrder is sent as its JSON-encoded text rather than its toString(). A null page or
        // count stays in the map as a null value, and prepareRequest decides how to send it.
        val query = hashMapOf(
            "sortOrder" to Json.encodeToString(sortOrder),
            "page" to page?.toString(),
            "count" to count?.toString(),
            "api-version" to "5.1",
        )
        // api-version 5.1 goes out twice, as a query parameter above and as a header here.
        val headers = hashMapOf("api-version" to "5.1")
        val type = RequestType.Get
        // The builder gets no options, so the timeout keeps its default settings.
        val timeout = RequestTimeout.Builder().build()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // This context is captured so the cancellation handler below can tell cancellation of
            // the whole call apart from mapLatest dropping a block that a newer token replaced.
            val context = coroutineContext
            // mapLatest restarts the block on each new validation and cancels the running one, so
            // a request still in flight with an older token is abandoned.
            ktorClient.tokenObserver(true)
                .mapLatest { validation ->
                    // Without a valid token nothing is emitted; the next token is awaited
                    val token = (validation as? RequestValidation.Valid)?.token
                        ?: return@mapLatest null
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path,
                            type,
                            ContentType.Application.Json,
                            timeout,
                            headers,
                            query,
                            true,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token,
                        )
                        // Exceptions up to and including execute reach the outer catches; once a
                        // response exists, only the inner catch applies.
                        val response = HttpStatement(builder, httpClient).execute()
                        try {
                            val status = response.status.toStatusCode()
                            // If decoding fails, the catch below keeps the HTTP status but drops
                            // the body.
                            val body = response.body<BaseResponseNet<ClientCollectionListModelNet>?>()
                            val result = ResultNet(status, body)
                            // This is reported only after the body decoded. Elapsed time is the
                            // response timestamp minus the request timestamp, so 1500 minus 1200
                            // gives 300.
                            ktorClient.onSuccessResponse(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp,
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            // The status is still known here, so the caller gets the real code
                            // together with the exception, even when only onSuccessResponse threw.
                            ResultNet<ClientCollectionListModelNet>(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // If this call itself is cancelled, the exception is rethrown so it stops.
                        // Otherwise mapLatest switched tokens, and null lets filterNotNull skip
                        // this attempt while the newer block runs.
                        if (!context.isActive) throw e
                        null
                    } catch (e: Exception) {
                        // Failures before any response, such as connection or timeout errors, go
                        // to onGetException, and its return value becomes the result of this
                        // attempt.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }

    /**
     * Сохраняет список избранного для авторизованного пользователя.
     */
    public suspend fun setClientCollections(
        list: List<SaveFavoriteCommonModelNet>,
    ): ResultNet<EmptyObj> {
        val path = Path.EndpointPath("api/clients/collections")
        // RequestType.Post carries the list as the request body and takes the slot RequestType.Get
        // fills in the GET call.
        val body = RequestType.Post(list)
        // The save uses api-version 5.0 and sends it only as a header, unlike the GET.
        val headers = hashMapOf("api-version" to "5.0")
        val timeout = RequestTimeout.Builder().build()
        // The save sends no query parameters.
        val query = emptyMap<String, String?>()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // As in getClientCollections, this separates cancellation of this call from mapLatest
            // replacing a stale attempt.
            val context = coroutineContext
            ktorClient.tokenObserver(true)
                .mapLatest { validation ->
                    // Without a valid token nothing is emitted; the next token is awaited
                    val token = (validation as? RequestValidation.Valid)?.token
                        ?: return@mapLatest null
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path,
                            body,
                            ContentType.Application.Json,
                            timeout,
                            headers,
                            query,
                            true,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token,
                        )
                        // As above, failures up to here reach the outer catches.
                        val response = HttpStatement(builder, httpClient).execute()
                        try {
                            val status = response.status.toStatusCode()
                            // The body decodes as BaseResponseNet<EmptyObj>, so the result carries
                            // the status and wrapper but no collection data.
                            val responseBody = response.body<BaseResponseNet<EmptyObj>?>()
                            val result = ResultNet(status, responseBody)
                            ktorClient.onSuccessResponse(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp,
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            // A decoding or reporting failure still returns the HTTP status along
                            // with the exception.
                            ResultNet<EmptyObj>(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // Same rule as the GET: rethrow when the caller is cancelled, otherwise
                        // skip this attempt so the newer token's attempt can finish.
                        if (!context.isActive) throw e
                        null
                    } catch (e: Exception) {
                        // onGetException's return value is the result of this attempt when the
                        // request fails before a response.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }
}
