/*
 * Performs a paginated sequence-content request, retrying whenever the client's token observer
 * emits a new validation state. Each emitted RequestValidation is handed to a fresh
 * CardsClientSequenceContentPaginatedRequestInvoke. mapLatest cancels an in-flight attempt as soon
 * as a newer validation arrives. Null results are skipped, so the call suspends until one attempt
 * yields a non-null result.
 */
package ru.telvolin.books.octopus.network.remote

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.sequence.SequenceBookModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import kotlin.coroutines.coroutineContext

class CardsClientSequenceContentPaginatedRequest(private val client: RefreshClient,
                                                 private val path: Path,
                                                 private val type: RequestType,
                                                 private val timeout: RequestTimeout,
                                                 private val requestHeaders: Map<String, String>,
                                                 private val params: Map<String, String>,
                                                 private val withAccessToken: Boolean) {

    suspend fun invoke(): ResultNet<SearchOutputModelNet<SequenceBookModelNet>>? {
        val ktorClient: KtorClient = client.ktorClient
        // The caller's context is captured here, outside mapLatest. The attempt can then tell
        // whether the caller itself was cancelled or only the mapLatest block was.
        val context = coroutineContext
        return ktorClient
            .tokenObserver(true)
            .mapLatest {
                // A new invoker is built per emission so each attempt uses the token carried by
                // that validation. first() then takes the first non-null result and stops
                // collecting the token flow.
                CardsClientSequenceContentPaginatedRequestInvoke(ktorClient,
                    context,
                    path,
                    type,
                    timeout,
                    requestHeaders,
                    params,
                    withAccessToken).invoke(it)
            }
            .filterNotNull()
            .first()
    }

}
