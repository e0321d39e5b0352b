/*
 * Sends one JSON request for a refresh client and waits on a stream of token validations until one
 * yields a result. Each valid token builds and runs a request, and a newer emission cancels the
 * attempt still running. Invalid states and superseded attempts emit null, which is filtered out,
 * so the first non-null result ends the wait.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

internal suspend fun RefreshClient.kidsClientReadBooks(
    path: Path,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String?>,
    params: Map<String, String?>,
    withAccessToken: Boolean,
    requestType: RequestType,
): ResultNet<EmptyObj> {
    val ktorClient: KtorClient = ktorClient
    // Captured before the flow starts, so a later check can tell the caller's own cancellation
    // from an attempt cancelled only because a newer token arrived.
    val context = coroutineContext
    
    // The argument true is passed as given; only emissions that are Valid go on to a request.
    return ktorClient.tokenObserver(true).mapLatest { requestValidation: RequestValidation ->
        
        if (requestValidation !is RequestValidation.Valid) return@mapLatest null
        
        val token = requestValidation.token
        
        try {
            val client = ktorClient.baseHttpClient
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
            // Runs the request with the observed token, so a replaced token restarts this step.
            val total = HttpStatement(builder, client).execute()
            
            return@mapLatest try {
                val net = ResultNet(
                    statusCode = total.status.toStatusCode(),
                    response = total.body<BaseResponseNet<EmptyObj>?>(),
                )
                // Elapsed time is the response timestamp minus the request timestamp, for example
                // 1250 minus 1000 gives 250.
                val responseInfo = ResponseInfoNet(total.request.url.toString(),
                    total.responseTime.timestamp - total.requestTime.timestamp)
                ktorClient.onSuccessResponse(responseInfo)
                
                return@mapLatest net
            } catch (e: Throwable) {
                // A body that fails to decode still keeps the real status code, and the success
                // hook is skipped.
                return@mapLatest ResultNet(
                    statusCode = total.status.toStatusCode(),
                    error = e,
                )
            }
        } catch (ce: CancellationException) {
            // Rethrow only when the calling coroutine itself was cancelled
            if (!context.isActive) throw ce
        } catch (e: Exception) {
            // Other failures before a response are turned into a result by the client's exception
            // handler.
            return@mapLatest ktorClient.onGetException(e)
        }
        // Reached only after a superseded attempt; null lets the flow wait for the next token.
        return@mapLatest null
    }.filterNotNull().first()
    
}
