/*
 * Sends two authenticated GET requests for a wallet feature: one fetches a registration link for
 * an app theme and one saves the result of a wallet binding. Each method first builds its endpoint
 * path, query parameters, a default timeout and empty headers. It then runs inside
 * client.refreshToken.prepareRequestWithResult and watches the token flow of client.ktorClient.
 * mapLatest cancels any request still in flight when a newer token state arrives and starts again
 * with the new token. The first non-null ResultNet, carrying a status code plus either a body or
 * an error, becomes the method's return value.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import java.util.concurrent.CancellationException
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
import ru.telvolin.books.octopus.network.entity.request.theme.AppThemeNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.wallet.WalletLinkModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

/**
 * The opt-in is needed because mapLatest is an experimental coroutines API.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class WalletClient(
    private val client: RefreshClient,
) {

    /**
     * Returns the block's first non-null result, a ResultNet holding the decoded link wrapper or
     * the read error.
     */
    suspend fun getRegisterLink(
        themeNet: AppThemeNet,
    ) : ResultNet<WalletLinkModelNet>? {
        val path = Path.EndpointPath("api/wallet/registerlink")

        // The theme is sent as its value string under the "theme" query key.
        val params = hashMapOf(
            "theme" to themeNet.value,
        )
        val requestType = RequestType.Get
        // A builder with no settings applied gives the default timeout.
        val requestTimeout = RequestTimeout.Builder().build()
        val headers = mapOf<String, String>()

        val result = client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // The caller's context is captured here, outside mapLatest, so that the cancellation
            // check below tests the outer job and not the inner block that mapLatest cancels when
            // a newer token arrives.
            val context = coroutineContext
            // Waits for a valid token and returns the first non-null result.
            ktorClient.tokenObserver(true)
                .mapLatest { validation ->
                    val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                    val token = valid.token
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            requestTimeout,
                            headers,
                            params,
                            true,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token,
                        )
                        val response = HttpStatement(builder, httpClient).execute()
                        // Once a response exists, a failure while decoding the body or reporting
                        // still yields a result, keeping the real status code with the error
                        // attached.
                        try {
                            val statusCode = response.status.toStatusCode()
                            val body = response.body<BaseResponseNet<WalletLinkModelNet>?>()
                            val resultNet = ResultNet(statusCode, body)
                            // The elapsed time is in milliseconds; for example, a request stamped
                            // 1000 and a response stamped 1250 report 250.
                            ktorClient.onSuccessResponse(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp,
                                )
                            )
                            resultNet
                        } catch (e: Throwable) {
                            ResultNet(response.status.toStatusCode(), error = e)
                        }
                    } catch (e: CancellationException) {
                        // If the caller is still active, the cancellation came from mapLatest
                        // replacing this attempt, so null lets a later emission produce the
                        // result; otherwise the exception is rethrown so that cancellation
                        // propagates.
                        if (!context.isActive) throw e
                        null
                    } catch (e: Exception) {
                        // Whatever onGetException returns becomes this attempt's emitted value.
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }

        return result
    }

    /**
     * Saves the binding identified by bindingId for the user and phone number and returns the
     * server's Boolean wrapped in a ResultNet.
     */
    suspend fun saveWallet(
        bindingId: String,
        userId: String,
        msisdn: String,
        errorCode: String?,
    ) : ResultNet<Boolean>? {
        val path = Path.EndpointPath("api/wallet/save")

        // errorCode may be null, so this map holds nullable values alongside the three required
        // strings.
        val params = hashMapOf(
            "bindingId" to bindingId,
            "msisdn" to msisdn,
            "userId" to userId,
            "errorCode" to errorCode,
        )
        val requestType = RequestType.Get
        val requestTimeout = RequestTimeout.Builder().build()
        val headers = mapOf<String, String>()

        val result = client.refreshToken.prepareRequestWithResult {
            val ktorClient = client.ktorClient
            // Captured outside mapLatest for the same outer-job cancellation check as in
            // getRegisterLink.
            val context = coroutineContext
            // Waits for a valid token and returns the first non-null result.
            ktorClient.tokenObserver(true)
                .mapLatest { validation ->
                    val valid = validation as? RequestValidation.Valid ?: return@mapLatest null
                    val token = valid.token
                    try {
                        val httpClient = ktorClient.baseHttpClient
                        val builder = HttpRequestBuilder()
                        builder.prepareRequest(
                            path,
                            requestType,
                            ContentType.Application.Json,
                            requestTimeout,
                            headers,
                            params,
                            true,
                            ktorClient.appLogger,
                            ktorClient.defaultHeaders,
                            ktorClient.hostUrl,
                            token,
                        )
                        val response = HttpStatement(builder, httpClient).execute()
                        try {
                            val statusCode = response.status.toStatusCode()
                            // The body is decoded as a Boolean wrapper; a mismatch falls to the
                            // catch below with the status code kept.
                            val body = response.body<BaseResponseNet<Boolean>?>()
                            val resultNet = ResultNet(statusCode, body)
                            ktorClient.onSuccessResponse(
                                ResponseInfoNet(
                                    response.request.url.toString(),
                                    response.responseTime.timestamp - response.requestTime.timestamp,
                                )
                            )
                            resultNet
                        } catch (e: Throwable) {
                            ResultNet(response.status.toStatusCode(), error = e)
                        }
                    } catch (e: CancellationException) {
                        // Same rule as getRegisterLink: rethrow only when the caller itself was
                        // cancelled.
                        if (!context.isActive) throw e
                        null
                    } catch (e: Exception) {
                        ktorClient.onGetException(e)
                    }
                }
                .filterNotNull()
                .first()
        }

        // The result is null only if prepareRequestWithResult yields null.
        return result
    }

}
