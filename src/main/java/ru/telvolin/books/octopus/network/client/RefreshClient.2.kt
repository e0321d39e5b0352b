package ru.telvolin.books.octopus.network.client

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPackageGradesModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

@OptIn(ExperimentalCoroutinesApi::class)
public suspend fun RefreshClient.getSchoolPackageGrade(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String?>,
    params: Map<String, String?>,
    withAccessToken: Boolean
): ResultNet<SchoolPackageGradesModelNet>? {
    val client = ktorClient
    // Captured outside mapLatest so the request can tell a cancelled caller from a block cancelled
    // by a newer token.
    val context = coroutineContext
    // Each new token cancels the request in flight. first() stops at the first non-null result and
    // throws if the flow ends without one.
    return client.tokenObserver(true).mapLatest {
        client.schoolPackageGradeRequest(
            it,
            context,
            path,
            type,
            timeout,
            requestHeaders,
            params,
            withAccessToken
        )
    }.filterNotNull().first()
}
