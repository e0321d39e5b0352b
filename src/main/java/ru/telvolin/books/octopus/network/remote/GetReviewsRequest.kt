/*
 * Fetches a review list over HTTP, tied to the client's access-token stream. invoke collects
 * tokenObserver(true) and, for each valid-token emission, builds a Ktor request and executes it
 * inside mapLatest. A newer emission therefore cancels an attempt still in flight, and the first
 * non-null result is returned. Body-decoding failures become an error ResultNet that keeps the
 * HTTP status, while other exceptions go to onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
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
import ru.telvolin.books.octopus.network.entity.response.cards.review.ReviewListModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * Holds a fixed request description, which each invoke call sends anew.
 */
internal class GetReviewsRequest(
    private val client: RefreshClient,
    private val path: Path,
    private val type: RequestType,
    private val timeout: RequestTimeout,
    private val requestHeaders: Map<String, String>,
    private val params: Map<String, Any>,
    private val withAccessToken: Boolean,
) {
    /**
     * Suspends until one attempt yields a non-null result; emissions that are not Valid map to
     * null and are skipped by filterNotNull.
     */
    suspend operator fun invoke(): ResultNet<ReviewListModelNet> {
        val superClient = client.ktorClient
        // Captured so the cancellation handler can tell the caller's own cancellation apart from
        // mapLatest cancelling a superseded block.
        val callerContext = currentCoroutineContext()
        return superClient.tokenObserver(true)
            .mapLatest { validation ->
                if (validation !is RequestValidation.Valid) return@mapLatest null
                val token = validation.token
                try {
                    val baseClient = superClient.baseHttpClient
                    val requestBuilder = HttpRequestBuilder()
                    requestBuilder.prepareRequest(
                        path,
                        type,
                        ContentType.Application.Json,
                        timeout,
                        requestHeaders,
                        params,
                        withAccessToken,
                        superClient.appLogger,
                        superClient.defaultHeaders,
                        superClient.hostUrl,
                        token,
                    )
                    val statement = HttpStatement(
                        builder = requestBuilder,
                        client = baseClient,
                    )
                    val ktorResponse = statement.execute()
                    // Gives the round-trip time as a difference of the two timestamps; for
                    // example, a request at 1000 and a response at 1250 give 250.
                    val totalTime = ktorResponse.responseTime.timestamp -
                        ktorResponse.requestTime.timestamp
                    // This inner try catches only body-decoding failures, so the received status
                    // code survives in the error result.
                    return@mapLatest try {
                        val data = ResultNet<ReviewListModelNet>(
                            statusCode = ktorResponse.status.toStatusCode(),
                            response = ktorResponse.body<BaseResponseNet<ReviewListModelNet>?>(),
                        )
                        // Success is reported only after the body has decoded.
                        superClient.onSuccessResponse(
                            ResponseInfoNet(
                                url = ktorResponse.request.url.toString(),
                                requestDuration = totalTime,
                            ),
                        )
                        data
                    } catch (e: Throwable) {
                        ResultNet<ReviewListModelNet>(
                            statusCode = ktorResponse.status.toStatusCode(),
                            error = e,
                        )
                    }
                } catch (e: CancellationException) {
                    // A superseded token emission is dropped while the caller is still active
                    if (!callerContext.isActive) throw e
                    // A null here is dropped by filterNotNull, so first() waits for the newer
                    // emission's result.
                    null
                } catch (e: Exception) {
                    // This catch follows the cancellation catch because CancellationException is
                    // itself an Exception; whatever onGetException returns becomes this attempt's
                    // outcome.
                    return@mapLatest superClient.onGetException(e)
                }
            }
            .filterNotNull()
            .first()
    }
}
