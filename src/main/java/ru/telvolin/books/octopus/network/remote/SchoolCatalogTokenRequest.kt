/*
 * Runs the school catalog request against a stream of token validations and returns the first
 * non-null result. Each validation from tokenObserver starts executeSchoolCatalogRequest.
 * mapLatest cancels a request still in flight when a newer validation arrives, and filterNotNull
 * drops invalid-token and cancelled attempts. first() suspends until one attempt yields a result,
 * then stops collecting.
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

internal suspend fun RefreshClient.requestSchoolCatalogWithToken(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>?,
    params: Map<String, String>?,
    withAccessToken: Boolean,
): ResultNet<SchoolCatalogModelNet>? {
    val client = ktorClient
    // The caller's context is captured so the executor can tell the caller's cancellation
    // (rethrown) from mapLatest's cancellation of a stale attempt (null).
    val requestContext = coroutineContext
    return client.tokenObserver(isNeedCheckRefresh = true)
        .mapLatest { requestValidation ->
            client.executeSchoolCatalogRequest(
                requestContext = requestContext,
                requestValidation = requestValidation,
                path = path,
                type = type,
                timeout = timeout,
                requestHeaders = requestHeaders,
                params = params,
                withAccessToken = withAccessToken,
            )
        }
        .filterNotNull()
        .first()
}
