/*
 * Performs a single search attempt for one token validation state. A non-valid state yields null
 * so the waiting flow keeps going. A valid token is used to build and execute the HTTP request.
 * The response is turned into a ResultNet carrying the status code, and the URL and timing are
 * reported to the client. Cancellation and other exceptions are routed through the outer catch
 * blocks.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.school.SchoolSearchSubjectOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

internal class SchoolSubjectSearchRequest(
    private val context: CoroutineContext,
    private val client: KtorClient,
    private val path: Path,
    private val type: RequestType,
    private val timeout: RequestTimeout,
    private val requestHeaders: Map<String, String>,
    private val params: Map<String, String>,
    private val withAccessToken: Boolean,
) {

    /**
     * Null means this validation produced no answer; SchoolSubjectSearchFlow filters it out and
     * waits for the next one.
     */
    suspend operator fun invoke(validation: RequestValidation): ResultNet<SchoolSearchSubjectOutputModelNet>? = try {
        if (validation is RequestValidation.Valid) {
            val httpClient = client.baseHttpClient
            val builder = HttpRequestBuilder()
            builder.prepareRequest(
                path,
                type,
                ContentType.Application.Json,
                timeout,
                requestHeaders,
                params,
                withAccessToken,
                client.appLogger,
                client.defaultHeaders,
                client.hostUrl,
                validation.token
            )
            // Transport failures thrown here skip the inner try and reach the outer catch blocks.
            val response = HttpStatement(builder, httpClient).execute()

            // The duration is the response timestamp minus the request timestamp; for example,
            // 1000 and 1250 give 250 ms.
            val requestStartTimeMillis = response.requestTime.timestamp
            val responseStartTimeMillis = response.responseTime.timestamp

            // The inner try keeps the HTTP status when deserializing fails. onSuccessResponse runs
            // only after parsing succeeds, and if it throws, that also becomes an error result.
            try {
                // парсим тело ответа или ошибку
                ResultNet<SchoolSearchSubjectOutputModelNet>(
                    statusCode = response.status.toStatusCode(),
                    response = response.body<BaseResponseNet<SchoolSearchSubjectOutputModelNet>?>()
                ).also {
                    // сообщаем об успешном ответе
                    client.onSuccessResponse.invoke(
                        ResponseInfoNet(
                            url = response.request.url.toString(),
                            requestDuration = responseStartTimeMillis - requestStartTimeMillis
                        )
                    )
                }
            } catch (t: Throwable) {
                // The status is still reported together with the parsing or callback error.
                ResultNet<SchoolSearchSubjectOutputModelNet>(
                    statusCode = response.status.toStatusCode(),
                    error = t
                )
            }
        } else {
            // Any non-Valid state sends no request.
            null
        }
    } catch (e: CancellationException) {
        // If the caller is still active, only this attempt was cancelled, for example because a
        // newer validation replaced it, so it ends quietly with null.
        if (context.isActive) {
            null
        } else {
            // Rethrowing lets the caller's own cancellation propagate.
            throw e
        }
    } catch (e: Exception) {
        // Whatever onGetException returns becomes the result for this validation.
        client.onGetException(e)
    }
}
