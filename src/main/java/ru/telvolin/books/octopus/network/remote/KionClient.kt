/*
 * Fetches Kion video recommendations for a book over HTTP through the shared RefreshClient. A
 * token-validation flow from the Ktor wrapper drives the call: each valid token starts one GET
 * request with that token, and other validation states are skipped. The first non-null ResultNet
 * ends the wait and is returned. Response timing goes to the wrapper's success callback, and
 * request exceptions go to its exception handler.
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
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.kion.KionRecommendationListModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Клиент для работы с КИОНОМ (контекстные видео и подборки под контекст)
 */
class KionClient(
    private val client: RefreshClient,
) {

    /**
     * Получение видео из сервиса Кион по переданному контенту
     *
     * @param contentId идентификатор текущей книги
     * @param count количество подборок нужных для возврата из сервиса Кион
     */
    @OptIn(ExperimentalCoroutinesApi::class, ExperimentalStdlibApi::class)
    suspend fun getKionVideoRecommendations(
        contentId: Int,
        count: Int,
    ): ResultNet<KionRecommendationListModelNet> {
        val path = Path.EndpointPath("api/kion/videos")
        // Query values for the request: contentId 42 and count 5 give bookId 42 and count 5.
        val params = mapOf("bookId" to contentId, "count" to count)
        val requestType = RequestType.Get
        // No settings are applied, so the request uses the builder's default timeouts.
        val timeoutInfo = RequestTimeout.Builder().build()
        val requestHeaders = emptyMap<String, String>()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Captured outside mapLatest so the check below tests the caller's coroutine. The
            // per-token block that mapLatest cancels is a different one.
            val context = coroutineContext
            // mapLatest restarts the block for each new validation and cancels an attempt that has
            // not finished.
            ktorClient.tokenObserver(true)
                .mapLatest { validation ->
                    // Без валидного токена запрос не выполняется, ждём следующего значения
                    val token = (validation as? RequestValidation.Valid ?: return@mapLatest null).token
                    // Null here means there is no answer for this token. filterNotNull drops it,
                    // so first keeps waiting.
                    val result: ResultNet<KionRecommendationListModelNet>? = try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            timeoutInfo,
                            requestHeaders,
                            params,
                            false,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token,
                        )
                        val response = HttpStatement(builder, httpClient).execute()
                        response.responseTime.timestamp
                        response.requestTime.timestamp
                        try {
                            // Once a response exists, a failure while decoding the body or in the
                            // success callback still yields a result that carries this status.
                            val statusCode = response.status.toStatusCode()
                            // The full nullable generic type keeps the type argument, so the body
                            // is decoded as BaseResponseNet of KionRecommendationListModelNet.
                            val type = typeOf<BaseResponseNet<KionRecommendationListModelNet>?>()
                            @Suppress("UNCHECKED_CAST")
                            val body = response.call.bodyNullable(
                                typeInfoImpl(type.javaType, BaseResponseNet::class, type),
                            ) as BaseResponseNet<KionRecommendationListModelNet>?
                            val success = ResultNet(statusCode, body)
                            // Reports the URL and the round-trip time in milliseconds. A request
                            // at 1000 and a response at 1250 give 250.
                            ktorClient.onSuccessResponse(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp,
                                ),
                            )
                            success
                        } catch (e: Throwable) {
                            // Error result: the status is kept, the body is null and the cause is
                            // attached.
                            ResultNet(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // If the caller was cancelled, the exception propagates. Otherwise only
                        // this token's attempt was superseded, so null is returned and the next
                        // value is awaited.
                        if (!context.isActive) throw e
                        null
                    } catch (e: Exception) {
                        // Any other request failure becomes the result through the wrapper's
                        // handler.
                        ktorClient.onGetException(e)
                    }
                    // After the first non-null value, first stops collection, so later token
                    // changes do not resend the request.
                    result
                }
                .filterNotNull()
                .first()
        }
    }
}
