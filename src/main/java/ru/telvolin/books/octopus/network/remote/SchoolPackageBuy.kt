/*
 * Suspends until one school package purchase request yields a non-null result. Token validation
 * states come from tokenObserver and are each handed to schoolPackageBuyRequest together with the
 * caller's coroutine context. Null results are skipped, and the first non-null ResultNet is
 * returned.
 */
package ru.telvolin.books.octopus.network.remote

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBuyPackageModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import kotlin.coroutines.coroutineContext

internal suspend fun RefreshClient.schoolPackageBuy(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<SchoolBuyPackageModelNet> = ktorClient.run {
    // Контекст вызывающей корутины, по нему проверяется отмена запроса
    val context = coroutineContext
    // mapLatest cancels a request still in flight when a newer validation arrives. That cancelled
    // call returns null while the caller is active, so filterNotNull drops it. first then ends
    // collection once a result appears.
    tokenObserver(isNeedCheckRefresh = true)
        .mapLatest { validation ->
            schoolPackageBuyRequest(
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
