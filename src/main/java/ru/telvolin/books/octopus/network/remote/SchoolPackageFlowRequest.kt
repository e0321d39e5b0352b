/*
 * Runs the school package request once for each value from the client's token observer and returns
 * the first non-null result. Each value is passed to a fresh SchoolPackageCall built from the same
 * settings and the caller's coroutine context.
 */
package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolPackageModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

internal class SchoolPackageFlowRequest(
    private val client: RefreshClient,
    private val path: Path,
    private val type: RequestType,
    private val timeout: RequestTimeout,
    private val headers: Map<String, String>,
    private val params: Map<String, String>,
    private val withAccessToken: Boolean,
) {
    suspend operator fun invoke(): ResultNet<SchoolPackageModelNet>? {
        val ktorClient = client.ktorClient
        // The caller's context decides whether a cancelled request is rethrown.
        val context = coroutineContext
        // mapLatest cancels a call still running when a new token value arrives; that call sees
        // the caller's context still active and returns null. filterNotNull drops it along with
        // the nulls for invalid tokens, so first() waits for a completed call.
        return ktorClient.tokenObserver(true)
            .mapLatest {
                SchoolPackageCall(
                    client = ktorClient,
                    context = context,
                    path = path,
                    type = type,
                    timeout = timeout,
                    headers = headers,
                    params = params,
                    withAccessToken = withAccessToken
                ).invoke(it)
            }.filterNotNull().first()
    }
}
