/*
 * Fetches the subscriptions banner by running one banner request for each token validation emitted
 * by tokenObserver(true). mapLatest cancels any request still in flight when a newer validation
 * arrives. Non-Valid validations and superseded requests yield null, which filterNotNull drops, so
 * first() returns the first real result and stops collecting.
 */
package ru.telvolin.books.octopus.network.remote.payments

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.subscriptions.SubscriptionsBannerNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

/**
 * Скачивает баннер по подпискам. Запрос пересоздаётся при каждом новом результате валидации токена,
 *   возвращается первый ненулевой результат.
 *
 * @return [ResultNet] с баннером по подпискам.
 * */
suspend fun RefreshClient.subscriptionBanner(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
): ResultNet<SubscriptionsBannerNet> {
    val ktor = ktorClient
    // Captured outside the flow so that the request code checks the caller's job, not the
    // mapLatest child that is cancelled on each new emission.
    val context = coroutineContext
    return ktor
        .tokenObserver(true)
        .mapLatest { validation ->
            ktor.subscriptionBannerRequest(context, path, requestType, timeoutInfo, requestHeaders, params, withAccessToken, validation)
        }
        .filterNotNull()
        .first()
}
