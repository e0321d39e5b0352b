/*
 * Sends one publisher-search HTTP request through a Ktor client and turns the outcome into a
 * ResultNet, or null when no request should count. It returns null when the token validation is
 * not Valid. It also returns null when the request is cancelled while the caller's context is
 * still active. Otherwise it builds the request with prepareRequest using the Valid token,
 * executes it and decodes the body. Decode failures still yield a ResultNet carrying the HTTP
 * status and the thrown error.
 */
package ru.telvolin.books.octopus.network.remote

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.util.reflect.typeInfo
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.cards.common.BasePublisherModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

internal suspend fun KtorClient.publisherSearchRequest(
  context: CoroutineContext,
  path: Path,
  requestType: RequestType,
  timeout: RequestTimeout,
  requestHeaders: Map<String, String>,
  params: Map<String, String>,
  withAccessToken: Boolean,
  validation: RequestValidation,
): ResultNet<SearchOutputModelNet<BasePublisherModelNet>>? {
  // A non-Valid validation gives null without any network call, so a caller that filters out nulls
  // just waits for the next validation.
  if (validation !is RequestValidation.Valid) return null
  val token = validation.token
  return try {
    val httpClient = baseHttpClient
    val builder = HttpRequestBuilder()
    builder.prepareRequest(
      path,
      requestType,
      ContentType.Application.Json,
      timeout,
      requestHeaders,
      params,
      withAccessToken,
      appLogger,
      defaultHeaders,
      hostUrl,
      token,
    )
    val response: HttpResponse = HttpStatement(builder, httpClient).execute()
    // Both timestamps are GMTDate milliseconds, so their difference is the round-trip time, e.g.
    // 1500 minus 1200 gives 300.
    val responseTime = response.responseTime.timestamp
    val requestTime = response.requestTime.timestamp
    try {
      val status = response.status.toStatusCode()
      // Nullable type info so that bodyNullable may return null
      val returnType =
        typeInfo<BaseResponseNet<SearchOutputModelNet<BasePublisherModelNet>>?>()
      // The cast is unchecked, and a missing body yields a ResultNet whose data is null.
      val data = response.call.bodyNullable(returnType) as BaseResponseNet<SearchOutputModelNet<BasePublisherModelNet>>?
      ResultNet(status, data).also {
        // The success callback fires only after the body has decoded without throwing.
        onSuccessResponse(ResponseInfoNet(response.request.url.toString(), responseTime - requestTime))
      }
    } catch (t: Throwable) {
      // The status is kept even when decoding fails, so callers can tell an HTTP error from a
      // parse error.
      ResultNet(response.status.toStatusCode(), error = t)
    }
  } catch (t: CancellationException) {
    // When the outer context is inactive, cancellation propagates. Otherwise only this attempt was
    // cancelled, and null lets the caller move on to a newer attempt.
    if (!context.isActive) throw t
    null
  } catch (t: Exception) {
    // Any other failure, such as a connection error, is handed to onGetException, and its return
    // value becomes the result.
    onGetException(t)
  }
}
