/*
 * Performs one person search driven by the client's token observer. Each emitted RequestValidation
 * starts a request, and mapLatest cancels a request still in progress when a newer validation
 * arrives. Null results are filtered out, and first() returns the first real result and stops
 * collecting.
 */
package ru.telvolin.books.octopus.network.remote

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.search.SearchOutputModelNet
import ru.telvolin.books.octopus.network.entity.response.search.person.SearchPersonModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

internal suspend fun RefreshClient.personSearchFlow(
	path: Path,
	type: RequestType,
	timeout: RequestTimeout,
	headers: Map<String, String>,
	params: Map<String, String>,
	withAccessToken: Boolean,
): ResultNet<SearchOutputModelNet<SearchPersonModelNet>>? {
	// The caller's own context is captured here so the request can tell the caller's cancellation
	// apart from mapLatest cancelling only the inner block.
	val context: CoroutineContext = coroutineContext
	return ktorClient
		.tokenObserver(true)
		.mapLatest { validation: RequestValidation ->
			ktorClient.personSearchRequest(
				validation,
				context,
				path,
				type,
				timeout,
				headers,
				params,
				withAccessToken,
			)
		}
		.filterNotNull()
		.first()
}
