/*
 * Fetches the kids genres list once a valid access token is available and wraps the HTTP outcome
 * in a ResultNet. The client's token flow drives the request: each emission starts a fresh
 * attempt, and mapLatest cancels any attempt still running when a newer token arrives. Attempts
 * without a valid token, and attempts dropped for a newer token, produce null. The first non-null
 * result is returned, and the token observation then stops.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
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
import ru.telvolin.books.octopus.network.entity.response.kids.KidsGenreModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

suspend fun RefreshClient.kidsGenresRequest(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String?> = emptyMap(),
    params: Map<String, String?> = emptyMap(),
    withAccessToken: Boolean = true
): ResultNet<SearchOutputModelNet<KidsGenreModelNet>> {
    val client = ktorClient
    // Captured outside mapLatest so the catch below can tell whether the caller itself was
    // cancelled, rather than only the inner block being superseded.
    val context = coroutineContext
    // filterNotNull followed by first makes the call suspend until some attempt yields a result,
    // then cancels the token flow.
    return client
        .tokenObserver(true)
        .mapLatest { validation ->
            val token = if (validation is RequestValidation.Valid) {
                validation.token
            } else return@mapLatest null

            try {
                val httpClient = client.baseHttpClient
                val request = with(client) {
                    HttpRequestBuilder().apply {
                        prepareRequest(
                            path,
                            type,
                            ContentType.Application.Json,
                            timeout,
                            requestHeaders,
                            params,
                            withAccessToken,
                            appLogger,
                            defaultHeaders,
                            hostUrl,
                            token
                        )
                    }
                }

                val statement = HttpStatement(request, httpClient)

                val response = statement.execute()
                // Round-trip duration in milliseconds; for example, a request timestamp of 1000
                // and a response timestamp of 1250 report 250.
                val responseTime = response.responseTime.timestamp
                val requestTime = response.requestTime.timestamp

                try {
                    // Body decoding sits in its own try so a parse failure still returns the HTTP
                    // status with the error attached. In that case onSuccessResponse is not
                    // invoked.
                    val result = ResultNet(
                        response.status.toStatusCode(),
                        response.body<BaseResponseNet<SearchOutputModelNet<KidsGenreModelNet>>?>(),
                        null
                    )
                    client.onSuccessResponse.invoke(
                        ResponseInfoNet(response.request.url.toString(), responseTime - requestTime)
                    )
                    result
                } catch (e: Throwable) {
                    ResultNet(
                        response.status.toStatusCode(),
                        null,
                        e
                    )
                }

            } catch (e: CancellationException) {
                // Only a cancelled caller rethrows; a request dropped for a newer token yields nothing
                if (!context.isActive) throw e
                null
            } catch (e: Exception) {
                // Any other failure is handed to the client, and whatever it returns becomes this
                // attempt's value.
                client.onGetException(e)
            }
        }
        .filterNotNull()
        .first()
}
