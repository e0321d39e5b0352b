/*
 * Requests school books by grade once the token is usable: each validation from tokenObserver
 * starts a request, mapLatest cancels one still running when a newer validation arrives, null
 * results are dropped, and first() returns the first real result.
 */
package ru.telvolin.books.octopus.network.remote

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBookCollectionModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import kotlin.coroutines.coroutineContext

internal suspend fun RefreshClient.getSchoolBookByGrade(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout?,
    headers: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<SchoolBookCollectionModelNet>? {
    val client = ktorClient
    // Context of the calling coroutine, checked when a request is cancelled
    val context = coroutineContext
    return client
        .tokenObserver(true)
        .mapLatest {
            // The outer context lets the request tell a cancellation by mapLatest, which yields
            // null, apart from cancellation of the caller.
            client.requestSchoolBookByGrade(it, path, type, timeout, headers, params, withAccessToken, context)
        }
        .filterNotNull()
        .first()
}
