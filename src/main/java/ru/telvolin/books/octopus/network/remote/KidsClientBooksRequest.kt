package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.favorites.ClientBookListModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

// Runs the request for every token state and returns the first non-null result.
internal suspend fun RefreshClient.kidsClientBooksRequest(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<ClientBookListModelNet> {
    // Read before mapLatest, so the executor sees the caller's context, not the inner block's,
    // when deciding whether a cancellation came from a newer token state.
    val callerContext = coroutineContext
    return ktorClient.tokenObserver(true)
        .mapLatest {
            // Each new token state cancels the call in flight; only the first non-null result is
            // returned.
            ktorClient.executeKidsClientBooks(
                tokenState = it,
                coroutineContext = callerContext,
                path = path,
                requestType = requestType,
                timeoutInfo = timeoutInfo,
                requestHeaders = requestHeaders,
                params = params,
                withAccessToken = withAccessToken,
            )
        }
        .filterNotNull()
        .first()
}
