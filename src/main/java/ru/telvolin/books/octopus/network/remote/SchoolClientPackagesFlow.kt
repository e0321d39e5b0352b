/*
 * Fetches school client packages by collecting tokens from tokenObserver(true) and running
 * schoolClientPackagesCall for each one. mapLatest cancels a running call as soon as a newer token
 * arrives. Null results, which come from tokens that are not valid or from cancelled attempts, are
 * dropped, and first() returns the first non-null result and then stops collecting.
 */
package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolClientPackageModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

internal suspend fun RefreshClient.schoolClientPackagesFlow(
    path: Path,
    type: RequestType,
    timeoutType: RequestTimeout,
    requestHeaders: Map<String, String>?,
    params: Map<String, Any?>?,
    withAccessToken: Boolean
): ResultNet<List<SchoolClientPackageModelNet>> {

    val ktorClient = ktorClient
    // The context is captured outside mapLatest so the call can tell cancellation of this whole
    // function, which it rethrows, from cancellation of one superseded attempt, which becomes
    // null.
    val context = coroutineContext
    return ktorClient.tokenObserver(true)
        .mapLatest {
            ktorClient.schoolClientPackagesCall(
                it,
                context,
                path,
                type,
                timeoutType,
                requestHeaders,
                params,
                withAccessToken
            )
        }
        .filterNotNull()
        .first()
}
