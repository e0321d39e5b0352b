/*
 * Runs the publisher search against the token validations emitted by the client's tokenObserver
 * and returns the first request that yields a non-null result. Each new validation cancels the
 * request still running for the previous one. Requests with an invalid token, or cancelled ones,
 * give null and are skipped.
 */
package ru.telvolin.books.octopus.network.remote

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.cards.common.BasePublisherModelNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

suspend fun RefreshClient.publisherSearchResult(
  path: Path,
  requestType: RequestType,
  timeoutInfo: RequestTimeout,
  requestHeaders: Map<String, String>,
  params: Map<String, String>,
  withAccessToken: Boolean,
): ResultNet<SearchOutputModelNet<BasePublisherModelNet>>? {
  val client = ktorClient
  // The caller's context is captured here so that publisherSearchRequest can tell a mapLatest
  // restart, where this context stays active, from a real cancellation of the caller.
  val cc = currentCoroutineContext()
  // first() waits until a non-null result arrives and then stops collecting the observer, so the
  // call suspends as long as no validation produces a result.
  return client.tokenObserver(true)
    .mapLatest { validation ->
      client.publisherSearchRequest(
        cc,
        path,
        requestType,
        timeoutInfo,
        requestHeaders,
        params,
        withAccessToken,
        validation,
      )
    }
    .filterNotNull()
    .first()
}
