/*
 * Fetches a podcast card by running the HTTP request once for each token-validation value that the
 * client's token observer emits. mapLatest cancels an in-flight request when a newer validation
 * arrives. The first non-null result ends the flow. The caller's coroutine context is passed down
 * so the executor can tell this internal cancellation apart from cancellation of the caller
 * itself.
 */
package ru.telvolin.books.octopus.network.remote

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.cards.podcast.PodcastModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

/**
 * Запрос карточки подкаста: на каждое значение из tokenObserver выполняется
 * запрос, возвращается первый непустой результат.
 */
internal suspend fun RefreshClient.requestPodcastCard(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<PodcastModelNet> {
    val currentKtorClient = ktorClient
    // Captured before entering the flow so the executor sees the caller's Job rather than the
    // inner coroutine that mapLatest runs each transform in.
    val callerContext = currentCoroutineContext()
    return currentKtorClient.tokenObserver(true)
        .mapLatest { validation ->
            currentKtorClient.executePodcastRequest(
                validation = validation,
                context = callerContext,
                path = path,
                type = type,
                timeout = timeout,
                requestHeaders = requestHeaders,
                params = params,
                withAccessToken = withAccessToken
            )
        }.filterNotNull().first()
}
