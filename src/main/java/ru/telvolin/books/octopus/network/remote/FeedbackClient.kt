/*
 * Sends user feedback as a JSON POST to api/feedback and returns the status code and decoded body
 * as a ResultNet. sendFeedback sets up the request parameters, then runs inside
 * client.refreshToken.prepareRequestWithResult and subscribes to the ktor client's token observer.
 * Each valid token emission builds and runs one HTTP request. mapLatest cancels an attempt still
 * in flight when a newer emission arrives. filterNotNull with first then suspends until some
 * attempt produces a non-null value, and that value becomes the call's result.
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
import ru.telvolin.books.octopus.network.entity.request.feedback.FeedbackNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Делает запросы к /api/feedback
 */
class FeedbackClient(private val client: RefreshClient) {

    suspend fun sendFeedback(feedbackModel: FeedbackNet): ResultNet<EmptyObj> {
        val requestType = RequestType.Post(feedbackModel)
        val path = Path.EndpointPath("api/feedback")
        val timeoutInfo = RequestTimeout.Builder().build()
        // This flag goes to prepareRequest, while the token from the observer is passed as its own
        // argument.
        val withAccessToken = false
        return client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Keeps the caller's context so the cancellation handler below can tell whether the
            // whole call was cancelled or only one attempt.
            val context = coroutineContext
            ktorClient.tokenObserver(true)
                .mapLatest { validation ->
                    // Without a valid token nothing is sent; wait for the next emission
                    val token = (validation as? RequestValidation.Valid ?: return@mapLatest null).token
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        // Each emission gets a fresh builder, so a restarted attempt shares no
                        // request state with the one it replaced.
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            timeoutInfo,
                            emptyMap(),
                            emptyMap(),
                            withAccessToken,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token
                        )
                        val response = HttpStatement(builder, httpClient).execute()
                        try {
                            val statusCode = response.status.toStatusCode()
                            // The body is decoded as nullable; if decoding throws, the catch below
                            // still returns the already known status code together with the
                            // exception.
                            val body = response.body<BaseResponseNet<EmptyObj>?>()
                            val result = ResultNet(statusCode, body)
                            // The duration is the response timestamp minus the request timestamp,
                            // for example 1500 − 1200 = 300.
                            ktorClient.onSuccessResponse.invoke(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp
                                )
                            )
                            result
                        } catch (e: Throwable) {
                            ResultNet<EmptyObj>(response.status.toStatusCode(), null, e)
                        }
                    } catch (e: CancellationException) {
                        // The outer context is still active, so only this attempt was cancelled,
                        // for example when mapLatest replaced it. Returning null lets
                        // filterNotNull skip it and keep waiting.
                        if (!context.isActive) {
                            throw e
                        }
                        null
                    } catch (e: Exception) {
                        // Whatever onGetException returns for the exception becomes this attempt's
                        // value in the flow.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }
    }
}
