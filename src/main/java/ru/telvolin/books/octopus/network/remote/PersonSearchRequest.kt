/*
 * Sends one person search through the base HTTP client when the validation is Valid, using its
 * token. It returns a ResultNet holding the status code, the decoded body and, if reading fails,
 * the exception. A cancellation is rethrown only when the caller's context is no longer active;
 * otherwise the function returns null, as it does for any validation that is not Valid.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.search.person.SearchPersonModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import java.util.concurrent.CancellationException

internal suspend fun KtorClient.personSearchRequest(
	validation: RequestValidation,
	context: CoroutineContext,
	path: Path,
	type: RequestType,
	timeout: RequestTimeout,
	headers: Map<String, String>,
	params: Map<String, String>,
	withAccessToken: Boolean,
): ResultNet<SearchOutputModelNet<SearchPersonModelNet>>? = when (validation) {
	is RequestValidation.Valid -> try {
		val response = baseHttpClient
			.request {
				prepareRequest(
					path,
					type,
					ContentType.Application.Json,
					timeout,
					headers,
					params,
					withAccessToken,
					appLogger,
					defaultHeaders,
					hostUrl,
					validation.token,
				)
			}
		// This is the time between the request and response timestamps, and it is reported to
		// onSuccessResponse together with the URL.
		val time = response.responseTime.timestamp - response.requestTime.timestamp
		// Failures while reading the response become an error result instead of an exception
		try {
			val code = response.status.toStatusCode()
			val body =
				response.body<BaseResponseNet<SearchOutputModelNet<SearchPersonModelNet>>?>()

			ResultNet(code, body).also {
				onSuccessResponse(ResponseInfoNet(response.request.url.toString(), time))
			}
		} catch (e: CancellationException) {
			throw e
		} catch (e: Throwable) {
			ResultNet(response.status.toStatusCode(), null, e)
		}
	} catch (e: CancellationException) { // catch от канселя
		// Returning null here lets personSearchFlow wait for the next validation when only the
		// mapLatest block was replaced.
		if (!context.isActive) throw e else null
	} catch (e: Exception) {
		// Any other exception from sending the request goes to onGetException, and its return
		// value becomes the result.
		onGetException(e)
	}
	else -> null
}
