/*
 * Suspends until the token observer yields a valid token, then returns the first non-null catalog
 * result. Each validation goes through schoolCatalogFetchValidated. Nulls from invalid tokens or
 * skipped cancellations are filtered out. mapLatest cancels an in-flight request when a newer
 * validation arrives.
 */
package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolCatalogModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

suspend fun RefreshClient.schoolCatalogFetch(
        path: Path,
        requestType: RequestType,
        timeoutInfo: RequestTimeout,
        requestHeaders: Map<String, String>,
        params: Map<String, String>,
        withAccessToken: Boolean
    ): ResultNet<SchoolCatalogModelNet> {
    val client = ktorClient
    // Captured outside mapLatest so the validated fetch can tell cancellation of this caller apart
    // from mapLatest cancelling a superseded request.
    val context = coroutineContext
    return client
        .tokenObserver(true)
        .mapLatest {
            client.schoolCatalogFetchValidated(
                it,
                context,
                path,
                requestType,
                timeoutInfo,
                requestHeaders,
                params,
                withAccessToken,
            )
        }
        .filterNotNull()
        .first()
}
