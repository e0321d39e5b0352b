/*
 * Performs one HTTP attempt of the genre search for a single token validation state. A Valid state
 * causes a request with a JSON content type and the state's token to be built and executed through
 * Ktor's HttpStatement. A response body, possibly absent, is decoded into a ResultNet together
 * with the status code, and the request timing is reported to the client. Returning null tells the
 * collecting flow in GenresSearchRequest to ignore this state and wait for the next one.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.util.reflect.typeInfo
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.cards.common.BaseGenreModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.tools.prepareRequest
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

internal class GenresSearchRequestValidation(
    private val client: KtorClient,
    private val context: CoroutineContext,
    private val path: Path,
    private val requestType: RequestType,
    private val timeoutInfo: RequestTimeout,
    private val requestHeaders: Map<String, String>,
    private val params: Map<String, String>,
    private val withAccessToken: Boolean,
) {

    suspend operator fun invoke(
        validation: RequestValidation
    ): ResultNet<SearchOutputModelNet<BaseGenreModelNet>>? {
        // Any other validation state sends no request and falls through to the final null.
        if (validation is RequestValidation.Valid) {
            try {
                val httpClient = client.baseHttpClient

                val builder = HttpRequestBuilder().apply {
                    prepareRequest(
                        path = path,
                        requestType = requestType,
                        contentType = ContentType.Application.Json,
                        timeoutInfo = timeoutInfo,
                        requestHeaders = requestHeaders,
                        params = params,
                        withAccessToken = withAccessToken,
                        logger = client.appLogger,
                        defaultHeaders = client.defaultHeaders,
                        hostUrl = client.hostUrl,
                        accessToken = validation.token,
                    )
                }
                // Failures while executing the request reach the outer catches, while failures
                // after a response exists are handled by the inner try.
                val response = HttpStatement(builder, httpClient).execute()

                // A response that arrived but could not be decoded still yields its status code,
                // with the error attached instead of a body.
                return try {
                    val statusCode = response.status.toStatusCode()

                    // bodyNullable допускает отсутствие тела в ответе
                    val body = response.call.bodyNullable(
                        typeInfo<BaseResponseNet<SearchOutputModelNet<BaseGenreModelNet>>?>()
                    ) as BaseResponseNet<SearchOutputModelNet<BaseGenreModelNet>>?

                    ResultNet(
                        statusCode = statusCode,
                        response = body,
                    ).also {
                        // Success is reported only after decoding succeeds, and the duration is
                        // the response timestamp minus the request timestamp; for example, 1500
                        // minus 1200 gives 300.
                        client.onSuccessResponse(
                            ResponseInfoNet(
                                url = response.request.url.toString(),
                                requestDuration = response.responseTime.timestamp -
                                    response.requestTime.timestamp
                            )
                        )
                    }
                } catch (e: Throwable) {
                    // Any throwable from decoding or from onSuccessResponse is turned into an
                    // error result here rather than propagating.
                    ResultNet(
                        statusCode = response.status.toStatusCode(),
                        error = e,
                    )
                }
            } catch (e: CancellationException) {
                // If the captured caller context is no longer active, the exception is rethrown so
                // that collection stops. Otherwise the cancellation came from mapLatest replacing
                // this attempt, and null lets filterNotNull skip it.
                if (!context.isActive) {
                    // Останавливаем сбор flow, если корутина скоупа отменена
                    throw e
                } else {
                    return null
                }
            } catch (e: Exception) {
                // Other exceptions are mapped by the client, and whatever it returns becomes this
                // attempt's result.
                return client.onGetException(e)
            }
        }
        // A null result here is dropped by filterNotNull, so the caller keeps waiting for the next
        // validation state.
        return null
    }
}
