/*
 * Loads an EPUB position by running one request for each token validation the client emits and
 * returning the first non-null result. The request is built once with this caller's coroutine
 * context, so it can tell a superseded attempt from a cancelled caller.
 */
package ru.telvolin.books.octopus.network.remote

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlin.coroutines.coroutineContext
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.position.EpubPositionModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

class EpubPositionLoader(
    private val refreshClient: RefreshClient,
    private val path: Path,
    private val requestType: RequestType,
    private val timeoutInfo: RequestTimeout,
    private val requestHeaders: Map<String, String?>,
    private val params: Map<String, Any?>,
    private val withAccessToken: Boolean
) {

    suspend fun load(): ResultNet<EpubPositionModelNet> {
        val ktorClient = refreshClient.ktorClient
        val request = EpubPositionRequest(
            ktorClient = ktorClient,
            coroutineContext = coroutineContext,
            path = path,
            requestType = requestType,
            timeoutInfo = timeoutInfo,
            requestHeaders = requestHeaders,
            params = params,
            withAccessToken = withAccessToken
        )
        // mapLatest cancels a running execute when a new validation arrives; invalid or superseded
        // attempts yield null, filterNotNull drops them, and first() stops collecting after the
        // first real result.
        return ktorClient
            .tokenObserver(true)
            .mapLatest { request.execute(it) }
            .filterNotNull()
            .first()
    }
}
