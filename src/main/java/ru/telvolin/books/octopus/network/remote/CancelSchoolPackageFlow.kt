/*
 * Sends the cancel-school-package request once for each token state from tokenObserver(true) and
 * returns the first non-null result. A state that yields null is skipped, and the call suspends
 * until a later state gives a result.
 */
package ru.telvolin.books.octopus.network.remote

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolBuyPackageModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

internal suspend fun RefreshClient.cancelSchoolPackageFlow(
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<SchoolBuyPackageModelNet>? {
    return with(ktorClient) {
        // Captures the caller's context so the request can tell a real cancellation by the caller
        // apart from mapLatest cancelling an outdated attempt.
        val currentContext = currentCoroutineContext()
        // mapLatest cancels a running request when a newer state arrives. first() then ends
        // collection.
        return@with tokenObserver(true).mapLatest { state ->
            sendCancelSchoolPackageRequest(state, currentContext, path, type, timeout, requestHeaders, params, withAccessToken)
        }.filterNotNull().first()
    }
}
