/*
 * Builds and executes one HTTP request for the purchases session using a validated token, and
 * wraps the outcome in a ResultNet. A non-valid validation returns null without any network call.
 * A parsed body and a body-parsing error both produce a ResultNet carrying the response status.
 * Other exceptions are passed to onGetException.
 */
package ru.telvolin.books.octopus.network.remote.payments

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.payment.ClientsPurchasesSessionNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

internal suspend fun KtorClient.clientsPurchasesSessionRequest(
    validation: RequestValidation,
    currentContext: CoroutineContext,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<ClientsPurchasesSessionNet>? {
  // Returning null here lets the flow function's filterNotNull skip this emission and wait for the
  // next token state.
  if (validation !is RequestValidation.Valid) return null
  val currentToken = validation.token

  try {
    val client = baseHttpClient
    val request = HttpRequestBuilder()
    request.prepareRequest(
        path = path,
        requestType = type,
        contentType = ContentType.Application.Json,
        timeoutInfo = timeout,
        requestHeaders = requestHeaders,
        params = params,
        withAccessToken = withAccessToken,
        logger = appLogger,
        defaultHeaders = defaultHeaders,
        hostUrl = hostUrl,
        accessToken = currentToken
    )

    val resultHttp = HttpStatement(request, client).execute()

    resultHttp.responseTime.timestamp
    resultHttp.requestTime.timestamp

    return try {
      val status = resultHttp.status.toStatusCode()
      // If reading the body fails, the inner catch still reports the HTTP status together with the
      // error.
      val body = resultHttp.body<BaseResponseNet<ClientsPurchasesSessionNet>?>()
      val result = ResultNet(
          statusCode = status,
          response = body
      )
      // The success callback runs only after both status and body were read. requestDuration is
      // the response timestamp minus the request timestamp, for example 1500 - 1200 = 300.
      onSuccessResponse.invoke(
          ResponseInfoNet(
              url = resultHttp.request.url.toString(),
              requestDuration = resultHttp.responseTime.timestamp - resultHttp.requestTime.timestamp
          )
      )
      result
    } catch (e: Throwable) {
      ResultNet(
          statusCode = resultHttp.status.toStatusCode(),
          error = e
      )
    }
  } catch (ce: java.util.concurrent.CancellationException) {
    // Cancellation is only propagated when the caller's coroutine itself is no longer active
    if (!currentContext.isActive) throw ce
    // While the caller is still active, the cancellation belongs only to this request, for example
    // mapLatest dropping it for a newer token. Returning null lets the flow skip it.
    return null
  } catch (e: Exception) {
    // Other exceptions, thrown while preparing or executing the request, go to onGetException, and
    // whatever it returns becomes the result.
    return onGetException(e)
  }
}
