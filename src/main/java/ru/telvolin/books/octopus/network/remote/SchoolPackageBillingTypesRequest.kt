/*
 * Fetches the school package billing types once the client's token stream has a usable state. Each
 * state the stream emits starts a request through the validated request function. mapLatest
 * cancels a request still running when a newer state arrives. Null results, from a state that is
 * not Valid or an attempt cancelled early, are skipped, so the first non-null result is returned.
 */
package ru.telvolin.books.octopus.network.remote

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPackageBillingTypesModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import kotlin.coroutines.coroutineContext

internal suspend inline fun RefreshClient.requestSchoolPackageBillingTypes(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<SchoolPackageBillingTypesModelNet>? {
    // One client reference supplies both the token stream and the request receiver.
    val client = ktorClient
    // Context of the calling coroutine, checked when a request gets cancelled
    val context = coroutineContext
    return client
        .tokenObserver(true)
        .mapLatest { validation ->
            client.requestSchoolPackageBillingTypesValidated(
                context,
                validation, path, requestType, timeoutInfo,
                requestHeaders, params, withAccessToken,
            )
        }
        .filterNotNull()
        .first()
}
