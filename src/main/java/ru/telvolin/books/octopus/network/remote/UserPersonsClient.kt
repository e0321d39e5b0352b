/*
 * Reads and saves the user's client persons through the backend's api/clients/persons endpoint.
 * Both methods build their path, query parameters and timeouts first. They then run inside
 * refreshToken.prepareRequestWithResult, which collects the token flow from tokenObserver(true).
 * Each Valid token produces one Ktor request through baseHttpClient, and its response is wrapped
 * in a ResultNet. Other validation states map to null and are dropped, so a call waits until a
 * valid token arrives and returns the first non-null result.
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
import ru.telvolin.books.octopus.network.entity.request.enum_.PersonSortOrderNet
import ru.telvolin.books.octopus.network.entity.request.favorites.SaveFavoriteCommonModelNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientPersonListModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * The only field is the RefreshClient. ktorClient and refreshToken are read from it on every call,
 * so this class keeps no state between requests.
 */
public class UserPersonsClient(private val client: RefreshClient) {

    /**
     * Получить список клиентских персон
     * @property sortOrder Порядок сортировка списка
     * @property page Номер страница выдачи
     * @property count Размер страницы
     */
    public suspend fun getClientPersons(
        sortOrder: PersonSortOrderNet,
        page: Int? = null,
        count: Int? = null
    ): ResultNet<ClientPersonListModelNet> {
        val path = Path.EndpointPath("api/clients/persons")

        // sortOrder is sent as its kotlinx.serialization JSON text rather than its Kotlin name.
        // page and count stay in the map with null values when omitted, and prepareRequest decides
        // what to do with those nulls.
        val params: HashMap<String, String?> = hashMapOf(
            "sortOrder" to Json.encodeToString(sortOrder),
            "page" to page?.toString(),
            "count" to count?.toString()
        )

        val requestType = RequestType.Get

        // Default RequestTimeout settings are built once per call and reused if the request is
        // rebuilt for a newer token.
        val timeouts = RequestTimeout.Builder().build()

        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // The caller's context is captured outside mapLatest so that the cancellation check
            // below looks at the caller, not at the inner block that mapLatest cancels and
            // restarts.
            val context = coroutineContext
            // If a new validation arrives while a request is still running, mapLatest cancels that
            // request and starts over with the new token. filterNotNull().first() then takes the
            // first finished result and stops collecting the token flow.
            ktorClient.tokenObserver(true)
                .mapLatest<RequestValidation, ResultNet<ClientPersonListModelNet>?> { validation ->
                    val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                    val token = valid.token
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            timeouts,
                            emptyMap(),
                            params,
                            true,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token
                        )
                        // Failures while sending, such as network errors or timeouts, escape to
                        // the outer catch blocks rather than the inner one.
                        val response = HttpStatement(builder, httpClient).execute()
                        try {
                            val statusCode = response.status.toStatusCode()
                            // The body type is nullable, so an absent body gives a ResultNet with
                            // a null body instead of an error.
                            val body = response.body<BaseResponseNet<ClientPersonListModelNet>?>()
                            val result = ResultNet(statusCode, body)
                            // The reported duration is response timestamp minus request timestamp
                            // in milliseconds. For example, a request sent at 1000 and answered at
                            // 1250 is reported as 250.
                            ktorClient.onSuccessResponse(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            // Failures while decoding or reporting still keep the HTTP status,
                            // with a null body and the caught error attached.
                            ResultNet(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // Rethrow only when the calling coroutine itself was cancelled
                        if (!context.isActive) throw e
                        // The caller is still active here, so the cancellation came from mapLatest
                        // replacing this block. The null is discarded and the newer token's
                        // request supplies the result.
                        null
                    } catch (e: Exception) {
                        // Every other exception becomes the result that onGetException returns.
                        // This catch must come after CancellationException, which is also an
                        // Exception.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }

    /**
     * Добавить(обновить) список клиентских персон
     */
    public suspend fun setClientPersons(persons: List<SaveFavoriteCommonModelNet>): ResultNet<EmptyObj> {
        val path = Path.EndpointPath("api/clients/persons")

        // The persons list travels as the POST body, sent with the JSON content type like the GET.
        val requestType = RequestType.Post(persons)

        // The api-version query parameter is fixed at 5.0 for this call only; getClientPersons
        // sends no api-version.
        val params: HashMap<String, String?> = hashMapOf(
            "api-version" to "5.0"
        )

        val timeouts = RequestTimeout.Builder().build()

        // The token-driven pipeline here matches getClientPersons step for step; only the body
        // type and request type differ.
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            val context = coroutineContext
            ktorClient.tokenObserver(true)
                .mapLatest<RequestValidation, ResultNet<EmptyObj>?> { validation ->
                    val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                    val token = valid.token
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            timeouts,
                            emptyMap(),
                            params,
                            true,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token
                        )
                        val response = HttpStatement(builder, httpClient).execute()
                        try {
                            val statusCode = response.status.toStatusCode()
                            // EmptyObj is the expected payload, so the status and any error fields
                            // in BaseResponseNet carry the useful information.
                            val body = response.body<BaseResponseNet<EmptyObj>?>()
                            val result = ResultNet(statusCode, body)
                            ktorClient.onSuccessResponse(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            ResultNet(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // Rethrow only when the calling coroutine itself was cancelled
                        if (!context.isActive) throw e
                        // A null here is a dropped, superseded attempt, not a failed save.
                        null
                    } catch (e: Exception) {
                        // onGetException turns the failure into the returned ResultNet<EmptyObj>.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }
}
