/*
 * Sends a school book position request driven by a token flow: each value from tokenObserver
 * starts the request, and the first non-null result is returned with all request settings passed
 * through unchanged.
 */
package ru.telvolin.books.octopus.network.remote

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPositionResultModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import kotlin.coroutines.coroutineContext

suspend fun RefreshClient.schoolBookPositionRefresh(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<SchoolPositionResultModelNet>? = ktorClient.run {
    // Captured before the flow, so the request gets the caller's context rather than that of the
    // child coroutine mapLatest starts for each value.
    val context = coroutineContext

    // A newer token value cancels a still-running request; null results are skipped, and first()
    // stops collecting at the first non-null one.
    tokenObserver(true)
        .mapLatest { validation ->
            schoolBookPositionRequest(
                ktorClient,
                context,
                path,
                type,
                timeout,
                requestHeaders,
                params,
                withAccessToken,
                validation,
            )
        }
        .filterNotNull()
        .first()
}
