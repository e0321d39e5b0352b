/*
 * Runs the purchases-session request against each token state that tokenObserver emits and returns
 * the first non-null result. mapLatest cancels a request still in flight when a newer value
 * arrives. filterNotNull drops emissions whose request returned null, so first suspends until one
 * request yields a ResultNet.
 */
package ru.telvolin.books.octopus.network.remote.payments

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.payment.ClientsPurchasesSessionNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

internal suspend fun RefreshClient.clientsPurchasesSession(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<ClientsPurchasesSessionNet>? = ktorClient
    .run {
        // Captured outside the flow so the request can tell whether a cancellation came from this
        // caller's coroutine or only from mapLatest replacing a stale request.
        val currentContext = currentCoroutineContext()
        tokenObserver(true)
            .mapLatest {
                this.clientsPurchasesSessionRequest(
                    validation = it,
                    currentContext = currentContext,
                    path = path,
                    type = type,
                    timeout = timeout,
                    requestHeaders = requestHeaders,
                    params = params,
                    withAccessToken = withAccessToken
                )
            }
            .filterNotNull()
    }.first<ResultNet<ClientsPurchasesSessionNet>>()
