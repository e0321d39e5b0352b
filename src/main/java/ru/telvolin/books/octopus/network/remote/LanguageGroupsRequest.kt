/*
 * Runs one language-groups HTTP request on a RefreshClient once its token observer reports a valid
 * token. Each token validation is turned into a request attempt. Invalid validations, and
 * cancelled attempts while the caller is still active, give null. The first non-null result is
 * returned. Errors while reading the response keep the HTTP status together with the error, and
 * other exceptions are passed to the client's exception handler.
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
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.search.filters.LanguageGroupsModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

internal suspend inline fun RefreshClient.languageGroupsRequest(
  path: Path,
  type: RequestType,
  timeout: RequestTimeout,
  requestHeaders: Map<String, String>,
  params: Map<String, String>,
  withAccessToken: Boolean
): ResultNet<LanguageGroupsModelNet> {
  val client = ktorClient
  // Captures the caller's context so that cancellation inside mapLatest can be told apart from
  // cancellation of the caller itself.
  val context = coroutineContext
  // mapLatest cancels an attempt still in flight when a newer validation is emitted, and
  // filterNotNull().first() stops collecting at the first real result.
  return client.tokenObserver(true)
    .mapLatest { requestValidation ->
      if (requestValidation !is RequestValidation.Valid) return@mapLatest null
      val token = requestValidation.token
      try {
        val httpClient = client.baseHttpClient
        val builder = HttpRequestBuilder()
        builder.prepareRequest(
          path = path,
          requestType = type,
          contentType = ContentType.Application.Json,
          timeoutInfo = timeout,
          requestHeaders = requestHeaders,
          params = params,
          withAccessToken = withAccessToken,
          client.appLogger,
          client.defaultHeaders,
          client.hostUrl,
          token
        )
        val response = HttpStatement(builder, httpClient).execute()
        try {
          val status = response.status.toStatusCode()
          val body = response.call.body<BaseResponseNet<LanguageGroupsModelNet>?>()
          val result = ResultNet(status, body)
          // Reports the request URL and the difference between the response and request timestamps
          // only after the body has been read.
          client.onSuccessResponse(
            ResponseInfoNet(
              response.request.url.toString(),
              response.responseTime.timestamp - response.requestTime.timestamp
            )
          )
          result
        } catch (e: Throwable) {
          // Cancellation is rethrown so the outer handler can decide whether to skip this
          // emission.
          if (e is CancellationException) throw e
          ResultNet(response.status.toStatusCode(), error = e)
        }
      } catch (e: CancellationException) {
        // Cancellation of a single token emission is skipped unless the caller itself was cancelled
        if (!context.isActive) throw e
        null
      } catch (e: Exception) {
        // Whatever onGetException returns becomes this attempt's result.
        client.onGetException(e)
      }
    }.filterNotNull().first()
}
