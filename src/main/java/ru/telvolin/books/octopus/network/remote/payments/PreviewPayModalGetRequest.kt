/*
 * Performs the preview pay modal GET as a suspend call. It watches the client's token validation
 * flow, sends the request for each emitted validation, and returns the first non-null result.
 */
package ru.telvolin.books.octopus.network.remote.payments

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.subscriptions.fragmentEndDialog.FragmentEndDialogModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

internal suspend inline fun previewPayModalGetRequest(
    client: RefreshClient,
    path: Path,
    type: RequestType,
    timeout: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<FragmentEndDialogModelNet> {
    // The RefreshClient's ktorClient both supplies the validation flow and is handed to each send.
    val ktorClient = client.ktorClient
    // Context of the calling coroutine, checked when a request gets cancelled
    val context = coroutineContext
    // mapLatest cancels a send that is still running when a newer validation arrives.
    // filterNotNull skips the null returned for a non-Valid validation or a cancelled send, and
    // first() suspends until a result appears, then stops collecting.
    return ktorClient.tokenObserver(true)
        .mapLatest { validation ->
            previewPayModalGetSend(
                client = ktorClient, coroutineContext = context, path = path, type = type,
                timeout = timeout, requestHeaders = requestHeaders, params = params, withAccessToken = withAccessToken,
                validation = validation
            )
        }
        .filterNotNull()
        .first()
}
