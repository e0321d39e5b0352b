/*
 * Fetches the school package catalog once a usable access token is available. It watches the
 * client's token state and returns the first non-null result of a validated request. A new token
 * state re-runs the request.
 */
package ru.telvolin.books.octopus.network.remote

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolCatalogSubjectModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

internal suspend fun RefreshClient.schoolPackageBooksRequest(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>?,
    params: Map<String, String>?,
    withAccessToken: Boolean
): ResultNet<SchoolCatalogSubjectModelNet>? =
    ktorClient.run {
        // Context of the calling coroutine, not of the mapLatest block
        val context = kotlin.coroutines.coroutineContext
        // mapLatest cancels a request still running when a new token state arrives. filterNotNull
        // drops invalid-token results and swallowed cancellations, so first() waits until one
        // request gives a result and then stops collecting.
        val request = ktorClient.tokenObserver(true)
            .mapLatest {
                validatedRequest(it, context, path, type, timeout, requestHeaders, params, withAccessToken)
            }
            .filterNotNull()
            .first()
        request
    }
