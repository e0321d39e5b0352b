/*
 * Waits for token states from tokenObserver(true), runs genresTreeRequest for each and returns the
 * first non-null result. mapLatest cancels a request still in progress when a newer state arrives,
 * and first stops collecting once a result exists.
 */
package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.search.filters.GenreTreeModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

suspend inline fun RefreshClient.genresTreeResult(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<GenreTreeModelNet> {
    return ktorClient.let { client ->
        val context = coroutineContext

        client.tokenObserver(true)
            .mapLatest { validation ->
                genresTreeRequest(
                    client, context, validation, path, requestType, timeoutInfo, requestHeaders, params, withAccessToken
                )
            }
            .filterNotNull()
            .first()
    }
}
