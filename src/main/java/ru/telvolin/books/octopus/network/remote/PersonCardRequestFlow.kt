/*
 * Runs one person-card request against the token state stream. It builds a PersonCardRequestMapper
 * from the request settings and this coroutine's context, then runs it on each validation state
 * from the client's token observer. mapLatest cancels a running request when a newer state
 * arrives. Null results are dropped, so first() returns the first completed result.
 */
package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.cards.PersonCardNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

class PersonCardRequestFlow(
    private val client: RefreshClient,
    private val path: Path,
    private val requestType: RequestType,
    private val timeoutInfo: RequestTimeout,
    private val requestHeaders: Map<String, String>,
    private val params: Map<String, String>,
    private val withAccessToken: Boolean,
) {
    suspend operator fun invoke(): ResultNet<PersonCardNet> {
        val ktorClient = client.ktorClient
        // The outer coroutineContext lets the mapper tell a mapLatest cancellation, where this
        // context is still active, from cancellation of the caller.
        val mapper = PersonCardRequestMapper(
            ktorClient,
            coroutineContext,
            path,
            requestType,
            timeoutInfo,
            requestHeaders,
            params,
            withAccessToken
        )
        return ktorClient.tokenObserver(true)
            .mapLatest { mapper(it) }
            .filterNotNull()
            .first()
    }
}
