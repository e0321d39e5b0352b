/*
 * Performs one school-book request once a valid access token is available, and wraps the outcome
 * in ResultNet. It observes token states from the KtorClient and skips any state that is not
 * Valid. For each valid token it builds and executes a JSON request through the shared base HTTP
 * client, and mapLatest cancels a request still in flight when a newer token state arrives. The
 * first non-null result stops collection and is returned. Decoded responses are reported to
 * onSuccessResponse, decoding failures keep the HTTP status together with the error, and other
 * exceptions go to onGetException.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.util.reflect.typeInfo
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.StatusCodeNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/** Ktor client for school book. */
public class SchoolClient : BooksFeatureClient() {
    /**
     * Make a request for getting school book.
     *
     * @param path Url path.
     * @param requestType The type used for a request.
     * @param timeoutInfo Request timeout.
     * @param requestHeaders Headers of the request.
     * @param params Parameters of the request.
     * @param withAccessToken If true, then access token will be added to the request.
     * @return Http-client result.
     */
    public suspend fun getSchoolBook(
        path: Path,
        requestType: RequestType,
        timeoutInfo: RequestTimeout,
        requestHeaders: Map<String, String>,
        params: Map<String, String>,
        withAccessToken: Boolean
    ): ResultNet<SchoolBookModelNet> {
        val ktorClient: KtorClient = this.ktorClient
        // The caller's context is captured outside the flow so that the cancellation handler below
        // can tell whether the caller was cancelled or only the current mapLatest block.
        val context: CoroutineContext = coroutineContext

        return ktorClient.tokenObserver(true)
            .mapLatest {
                // A non-Valid state yields null, which filterNotNull drops, so the call keeps
                // waiting for a usable token instead of failing.
                val accessToken: String = (it as? RequestValidation.Valid)?.token ?: return@mapLatest null

                try {
                    val response: HttpResponse = ktorClient.baseHttpClient.prepareRequest {
                        prepareRequest(
                            path = path,
                            requestType = requestType,
                            contentType = ContentType.Application.Json,
                            timeoutInfo = timeoutInfo,
                            requestHeaders = requestHeaders,
                            params = params,
                            withAccessToken = withAccessToken,
                            logger = ktorClient.appLogger,
                            defaultHeaders = ktorClient.defaultHeaders,
                            hostUrl = ktorClient.hostUrl,
                            accessToken = accessToken
                        )
                    }.execute()

                    // This is the difference between Ktor's response and request timestamps in
                    // milliseconds; for example, a request sent at 1000 and answered at 1250 gives
                    // 250.
                    val responseTime: Long = response.responseTime.timestamp - response.requestTime.timestamp

                    // Failures while reading the status or decoding the body land in the inner
                    // catch, so a response that did arrive still reports its status code.
                    return@mapLatest try {
                        val statusCode: StatusCodeNet = response.status.toStatusCode()
                        val baseResponse: BaseResponseNet<SchoolBookModelNet>? =
                            response.call.bodyNullable(typeInfo<BaseResponseNet<SchoolBookModelNet>?>())
                                as BaseResponseNet<SchoolBookModelNet>?

                        ResultNet(
                            statusCode = statusCode,
                            response = baseResponse
                        ).also {
                            // Success is reported only after the body decodes, so decoding
                            // failures are never reported here.
                            ktorClient.onSuccessResponse(
                                ResponseInfoNet(
                                    url = response.request.url.toString(),
                                    requestDuration = responseTime
                                )
                            )
                        }
                    } catch (e: Throwable) {
                        ResultNet(
                            statusCode = response.status.toStatusCode(),
                            error = e
                        )
                    }
                } catch (e: CancellationException) {
                    // Rethrow only when the calling coroutine itself was cancelled.
                    if (!context.isActive) {
                        // Rethrowing propagates the caller's cancellation out of the flow instead
                        // of letting the call wait for another token.
                        throw e
                    }
                    // The caller is still active, so the cancellation came from mapLatest
                    // replacing this block, and the null result is filtered out.
                    return@mapLatest null
                } catch (cause: Exception) {
                    // Any other exception from building or executing the request, such as a
                    // network failure, is turned into this call's result by onGetException.
                    return@mapLatest ktorClient.onGetException<SchoolBookModelNet>(cause)
                }
            }
            .filterNotNull()
            .first()
    }
}
