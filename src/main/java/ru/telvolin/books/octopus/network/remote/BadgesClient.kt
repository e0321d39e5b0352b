/*
 * Fetches the user's badges from the api/badges endpoint and returns the status code with either
 * the parsed body or an error. The request runs inside
 * client.refreshToken.prepareRequestWithResult and follows the token flow from tokenObserver. Each
 * non-valid token maps to null, and the first non-null result ends collection. Successful
 * responses are reported with their URL and elapsed time, while other exceptions go to
 * onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.badges.BadgesResultNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import java.util.concurrent.CancellationException

/**
 * Клиент для работы с предоставляемыми БФФ Badges API.
 */
class BadgesClient(
    private val client: RefreshClient
) {

    /* get badges */

    /**
     * Метод запроса информации пользовательских бейджах(плашках)
     *
     * @return [BadgesResultNet] пользовательские бейджи или ошибка
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend fun getBadges(): ResultNet<BadgesResultNet> {
        // Path, request type and timeout are built once, outside the flow, so each attempt for a
        // new token reuses them.
        val path = Path.EndpointPath(BADGES_PATH)
        val requestType = RequestType.Get
        val timeoutInfo = RequestTimeout.Builder().build()
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Captured so that, inside mapLatest, cancellation by a newer token can be told apart
            // from cancellation of the caller.
            val requestContext = coroutineContext
            // mapLatest cancels a still-running attempt when a new validation value arrives, so
            // only the latest token's attempt can finish.
            ktorClient.tokenObserver(true)
                .mapLatest { validation ->
                    // Запрос выполняется только при валидном токене
                    val token = (validation as? RequestValidation.Valid ?: return@mapLatest null).token
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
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
                        val response = HttpStatement(builder, httpClient).execute()
                        response.responseTime.timestamp
                        response.requestTime.timestamp
                        try {
                            // Parsing has its own try, so a bad body still yields a result
                            // carrying the real HTTP status instead of reaching onGetException.
                            val statusCode = response.status.toStatusCode()
                            val body = response.body<BaseResponseNet<BadgesResultNet>?>()
                            val result = ResultNet(statusCode, body)
                            ktorClient.onSuccessResponse(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            ResultNet(response.status.toStatusCode(), error = e)
                        }
                    } catch (e: CancellationException) {
                        // If the caller is still active, the cancellation came from mapLatest
                        // replacing this attempt, so returning null lets filterNotNull skip it and
                        // wait for the newer attempt.
                        if (!requestContext.isActive) throw e
                        null
                    } catch (e: Exception) {
                        // Whatever this returns is emitted as the result; a null would be dropped
                        // and collection would continue.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }

    private companion object {

        /**
         * Relative path; prepareRequest receives hostUrl separately.
         */
        private const val BADGES_PATH: String = "api/badges"

    }

}
