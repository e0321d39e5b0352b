/*
 * Fetches a school book collection by running one request for each token validation that
 * tokenObserver emits and returning the first usable result. mapLatest cancels a request still in
 * progress when a newer validation arrives. filterNotNull drops the nulls that come from non-valid
 * validations or interrupted requests. first() returns the first remaining result and stops
 * collecting the flow.
 */
package ru.telvolin.books.octopus.network.remote

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookCollectionModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

internal suspend fun RefreshClient.getSchoolCollectionByAuthorFlow(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<SchoolBookCollectionModelNet>? {

    val result = ktorClient.run {
        // This is captured outside mapLatest so the request can tell the caller's own cancellation
        // apart from mapLatest cancelling a superseded block.
        val context = currentCoroutineContext()

        tokenObserver(true)
            .mapLatest { validation ->
                sendSchoolCollectionByAuthorRequest(
                    validation = validation,
                    context = context,
                    path = path,
                    requestType = requestType,
                    timeoutInfo = timeoutInfo,
                    requestHeaders = requestHeaders,
                    params = params,
                    withAccessToken = withAccessToken
                )
            }
            .filterNotNull()
            .first()
    }

    return result
}
