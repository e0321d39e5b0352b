/*
 * Fetches the kids-mode data by turning each token validation emitted by tokenObserver into a
 * request through performKidsModeRequest. It returns the first result that is not null. mapLatest
 * cancels an attempt that is still running when a newer validation arrives, and filterNotNull
 * drops attempts that produced no result, so those cases wait for the next emission.
 */
package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.kids.ExtendedKidsModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

/**
 * Выполняет запрос с проверкой токена доступа
 */
suspend fun RefreshClient.getKidsMode(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<ExtendedKidsModelNet> {
    // Read once, so every emission of the flow uses the same client instance.
    val ktorClient = ktorClient
    // Контекст вызывающей корутины, а не лямбды mapLatest
    val context = coroutineContext
    // first() suspends until some validation yields a non-null result, then stops collecting the
    // token flow.
    return ktorClient.tokenObserver(isNeedCheckRefresh = true).mapLatest {
        ktorClient.performKidsModeRequest(
            validation = it,
            context = context,
            path = path,
            requestType = requestType,
            timeoutInfo = timeoutInfo,
            requestHeaders = requestHeaders,
            params = params,
            withAccessToken = withAccessToken,
        )
    }.filterNotNull().first()
}
