/*
 * Sends the request described by path, type, headers and params once for each token state that the
 * client's token observer emits, and returns the first non-null ResultNet. The HTTP work is done
 * by sendEpubPositionRequest, which returns null when the token is not valid or when only its own
 * attempt was cancelled.
 */
package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.EmptyObj
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

// Re-sends the request for every token update and returns the first non-null result
internal suspend inline fun RefreshClient.requestEpubPosition(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    headers: Map<String, String> = emptyMap(),
    params: Map<String, String> = emptyMap(),
    withAccessToken: Boolean = true
): ResultNet<EmptyObj>? {
    val client = ktorClient
    // The caller's context is captured outside mapLatest so that sendEpubPositionRequest can tell
    // apart two cases: cancellation of one per-token block, where the caller is still active, and
    // cancellation of the caller itself.
    val context = coroutineContext
    return client.tokenObserver(true)
        .mapLatest {
            sendEpubPositionRequest(
                client = client,
                context = context,
                path = path,
                type = type,
                timeout = timeout,
                headers = headers,
                params = params,
                withAccessToken = withAccessToken,
                requestValidation = it
            )
        }
        .filterNotNull()
        .first()
}
