/*
 * Performs one HTTP request for a school package model through the shared Ktor client and turns
 * the outcome into a ResultNet. The request is built by prepareRequest from the constructor's
 * settings plus the token from a valid RequestValidation, then executed, parsed and reported
 * inside invoke.
 */
package ru.telvolin.books.octopus.network.remote

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.isActive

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
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPackageModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

internal class SchoolPackageCall(
    private val client: KtorClient,
    private val context: CoroutineContext,
    private val path: Path,
    private val type: RequestType,
    private val timeout: RequestTimeout,
    private val headers: Map<String, String>,
    private val params: Map<String, String>,
    private val withAccessToken: Boolean,
) {
    /**
     * Returns null for any validation other than Valid, so no request is sent without a token.
     */
    suspend operator fun invoke(validation: RequestValidation): ResultNet<SchoolPackageModelNet>? {
        if (validation !is RequestValidation.Valid) return null
        val token = validation.token

        return try {
            val httpClient = client.baseHttpClient
            val builder = HttpRequestBuilder()
            builder.prepareRequest(
                path = path,
                requestType = type,
                contentType = ContentType.Application.Json,
                timeoutInfo = timeout,
                requestHeaders = headers,
                params = params,
                withAccessToken = withAccessToken,
                logger = client.appLogger,
                defaultHeaders = client.defaultHeaders,
                hostUrl = client.hostUrl,
                accessToken = token
            )
            // The value of this block becomes the call's result, so a parse failure inside it
            // turns into a ResultNet instead of reaching the outer catches.
            HttpStatement(builder, httpClient).execute().run {
                val timeNetMs = responseTime.timestamp - requestTime.timestamp
                try {
                    val resultCode = status.toStatusCode()
                    // Deserialization happens here; if it throws, the success callback below is
                    // skipped and the inner catch builds the result.
                    val body: BaseResponseNet<SchoolPackageModelNet>? = body()
                    val result = ResultNet(resultCode, body)
                    // Runs only after the body parsed, passing the URL and the time between
                    // request and response.
                    client.onSuccessResponse.invoke(
                        ResponseInfoNet(
                            url = this.request.url.toString(),
                            requestDuration = responseTime.timestamp - requestTime.timestamp
                        )
                    )
                    result
                } catch (e: Throwable) {
                    // Keeps the HTTP status beside the thrown error with a null body.
                    ResultNet(status.toStatusCode(), null, e)
                }
            }
        } catch (e: CancellationException) {
            // A cancelled request yields no result unless the caller itself is no longer active.
            if (!context.isActive) throw e
            null
        } catch (e: Exception) {
            // Other failures, such as in building or sending the request, go to the client, whose
            // return value becomes this call's result.
            client.onGetException(e)
        }
    }
}
