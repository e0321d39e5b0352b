/*
 * Runs the subject search once a usable token is available. The caller's coroutine context and the
 * client are bound into one SchoolSubjectSearchRequest, and each validation emitted by
 * tokenObserver(true) is passed to it. mapLatest cancels an attempt that is still running when a
 * newer validation arrives. Null results are dropped, and first() returns the first real result
 * and stops collecting.
 */
package ru.telvolin.books.octopus.network.remote

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.school.SchoolSearchSubjectOutputModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import kotlin.coroutines.coroutineContext

/** выполняет запрос поиска предметов, дожидаясь валидного токена */
internal class SchoolSubjectSearchFlow(
    private val client: RefreshClient,
    private val path: Path,
    private val type: RequestType,
    private val timeout: RequestTimeout,
    private val requestHeaders: Map<String, String>,
    private val params: Map<String, String>,
    private val withAccessToken: Boolean,
) {

    suspend operator fun invoke(): ResultNet<SchoolSearchSubjectOutputModelNet> {
        // The context is captured before entering run so the request can tell its own cancellation
        // by mapLatest apart from cancellation of this caller.
        val context = coroutineContext
        return client.ktorClient.run {
            val getFlow = SchoolSubjectSearchRequest(
                context = context,
                client = this,
                path = path,
                type = type,
                timeout = timeout,
                requestHeaders = requestHeaders,
                params = params,
                withAccessToken = withAccessToken
            )

            // The call suspends until some validation produces a non-null result.
            tokenObserver(true).mapLatest(getFlow::invoke).filterNotNull().first()
        }
    }
}
