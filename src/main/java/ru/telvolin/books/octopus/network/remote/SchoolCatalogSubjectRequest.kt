/*
 * Performs the school catalog subject request again each time the token observer emits a new
 * validation state, and suspends until one attempt yields a non-null result. The captured caller
 * context lets each attempt tell whether it was cancelled on its own or together with the caller.
 */
package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolCatalogSubjectModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

internal suspend inline fun RefreshClient.schoolCatalogSubjectRequest(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<SchoolCatalogSubjectModelNet> {
    val client = ktorClient
    // Context of the awaiting coroutine, checked when a request gets cancelled
    val context = coroutineContext
    // mapLatest cancels an in-flight attempt as soon as a newer validation arrives; filterNotNull
    // drops attempts that were skipped or superseded, and first returns the first real result and
    // stops collecting the observer.
    return client.tokenObserver(true)
        .mapLatest { requestValidation ->
            client.validatedSchoolCatalogSubjectRequest(
                requestValidation = requestValidation,
                context = context,
                path = path,
                requestType = requestType,
                timeoutInfo = timeoutInfo,
                requestHeaders = requestHeaders,
                params = params,
                withAccessToken = withAccessToken
            )
        }.filterNotNull()
        .first()
}
