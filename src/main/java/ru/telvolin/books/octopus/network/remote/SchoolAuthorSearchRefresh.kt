/*
 * Runs the school author search once a usable token exists: each validation emitted by the token
 * observer starts a request attempt, a newer emission cancels the attempt in flight, and the first
 * non-null result is returned.
 */
package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolSearchAuthorsOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

internal suspend fun RefreshClient.schoolAuthorSearchRefresh(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<SchoolSearchAuthorsOutputModelNet> {
    // Read once so the observer and every request attempt use the same client instance.
    val ktorClient = ktorClient
    // The caller's context, used to tell its cancellation apart from a superseded attempt
    val context = coroutineContext
    // mapLatest cancels a running attempt when the observer emits again, and that attempt's result
    // is discarded; filterNotNull also drops the nulls from invalid tokens, so first() waits for a
    // completed request.
    return ktorClient
        .tokenObserver(isNeedCheckRefresh = true)
        .mapLatest { validation ->
            ktorClient.schoolAuthorSearchRequest(
                validation = validation,
                coroutineContext = context,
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
