/*
 * Sends a JSON request with the current access token and returns a ResultNet whose body type,
 * EmptyObj, carries no data. It waits on the client's token flow and ignores every state but
 * Valid. Each valid token starts a request, and a newer state cancels any request still running.
 * first() stops collecting at the first non-null outcome. Because the function is inline, this
 * body is copied into each call site.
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
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

internal suspend inline fun RefreshClient.clientSubscriptionBillingTypesPut(
	path: Path,
	requestType: RequestType,
	timeoutInfo: RequestTimeout,
	requestHeaders: Map<String, String>,
	params: Map<String, Any?>,
	withAccessToken: Boolean,
): ResultNet<EmptyObj> {
	val client = ktorClient
	// Captured outside mapLatest because inside the block coroutineContext belongs to the child
	// coroutine that a new token state cancels. Only the caller's own cancellation should
	// propagate.
	val context = coroutineContext
	return client.tokenObserver(true)
		.mapLatest<RequestValidation, ResultNet<EmptyObj>?> { tokenState ->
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
				// Exceptions from sending, including cancellation by a newer token, go to the
				// outer catch blocks.
				val httpResponse = HttpStatement(builder, httpClient).execute()
				try {
					val result = ResultNet(
						statusCode = httpResponse.status.toStatusCode(),
						response = httpResponse.body<BaseResponseNet<EmptyObj>?>(),
					)
					// Runs only after the body has decoded. If it throws, the error result below
					// still carries the response status.
					client.onSuccessResponse(
						ResponseInfoNet(
							url = httpResponse.request.url.toString(),
							requestDuration = httpResponse.responseTime.timestamp - httpResponse.requestTime.timestamp,
						),
					)
					result
				} catch (e: Throwable) {
					ResultNet<EmptyObj>(
						statusCode = httpResponse.status.toStatusCode(),
						error = e,
					)
				}
			} catch (e: CancellationException) {
				// Only rethrow when the calling coroutine itself was cancelled
				if (context.isActive) null
				else throw e
			} catch (e: Exception) {
				// Any other exception from building or sending the request becomes whatever result
				// the client's handler produces.
				client.onGetException(e)
			}
		}
		.filterNotNull()
		.first()
}
