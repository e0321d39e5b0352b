/*
 * Performs one authenticated request for client subscription billing types and returns it as a
 * ResultNet. The client's token flow drives it. States other than RequestValidation.Valid are
 * skipped, and each valid token starts a JSON request. The first non-null outcome is returned. If
 * a newer token state arrives during a request, mapLatest cancels that request, and the
 * cancellation becomes null so the attempt with the fresh token can supply the result.
 */
package ru.telvolin.books.octopus.network.remote.payments

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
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
import ru.telvolin.books.octopus.network.entity.response.subscriptions.ClientSubscriptionBillingTypesModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

internal suspend fun RefreshClient.clientSubscriptionBillingTypesGet(
	path: Path,
	requestType: RequestType,
	timeoutInfo: RequestTimeout,
	requestHeaders: Map<String, String>,
	params: Map<String, Any?>,
	withAccessToken: Boolean,
): ResultNet<ClientSubscriptionBillingTypesModelNet> {
	val client = ktorClient
	// Read before entering the flow so the cancellation check below tests the caller's coroutine.
	// Inside mapLatest, coroutineContext would be the child coroutine that mapLatest cancels on
	// each new token state.
	val context = coroutineContext
	return client.tokenObserver(true)
		.mapLatest<RequestValidation, ResultNet<ClientSubscriptionBillingTypesModelNet>?> { tokenState ->
			val valid = tokenState as? RequestValidation.Valid ?: return@mapLatest null
			val token = valid.token
			try {
				val httpClient = client.baseHttpClient
				val builder = HttpRequestBuilder()
				builder.prepareRequest(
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
					accessToken = token
				)
				// Errors from sending the request go to the outer catch blocks, not the inner one.
				val httpResponse = HttpStatement(builder, httpClient).execute()
				try {
					val result = ResultNet(
						statusCode = httpResponse.status.toStatusCode(),
						response = httpResponse.body<BaseResponseNet<ClientSubscriptionBillingTypesModelNet>?>(),
					)
					client.onSuccessResponse(
						ResponseInfoNet(
							url = httpResponse.request.url.toString(),
							requestDuration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp,
						),
					)
					result
				} catch (e: Throwable) {
					ResultNet<ClientSubscriptionBillingTypesModelNet>(
						statusCode = httpResponse.status.toStatusCode(),
						error = e,
					)
				}
			} catch (e: CancellationException) {
				// Only rethrow when the calling coroutine itself was cancelled
				if (context.isActive) null
				else throw e
			} catch (e: Exception) {
				// Failures while building or sending the request are turned into a result by the
				// client's handler.
				client.onGetException(e)
			}
		}
		.filterNotNull()
		.first()
}
