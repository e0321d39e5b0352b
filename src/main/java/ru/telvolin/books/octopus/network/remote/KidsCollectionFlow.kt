package ru.telvolin.books.octopus.network.remote

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RefreshClient
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.feed.PileModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType

/**
 * Построение потока с запросом и соответствующим результатом.
 *
 * @param path - адрес конечной точки до сервера
 * @param requestType - тип для HTTP запроса
 * @param timeoutInfo - информация о таймаутах запроса
 * @param requestHeaders - заголовки для запроса
 * @param params - параметры переданные в запросе
 * @param withAccessToken - признак авторизации запроса
 *
 * @return - результат завершения запроса
 * */
internal suspend fun RefreshClient.kidsCollectionFlow(
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean
): ResultNet<PileModelNet>? {
    val client = ktorClient
    // Captured before mapLatest, whose block runs in a child coroutine. The callee uses it to tell
    // the caller's own cancellation from mapLatest dropping an outdated attempt.
    val context = coroutineContext // Контекст вызывающей короутины
    // Each new validation cancels the request still in flight. Null results (no valid token,
    // dropped attempt) are skipped, and first() returns the first real result and stops observing
    // tokens.
    return client
        .tokenObserver(true)
        .mapLatest { validation ->
            client.kidsCollectionValidated(
                context = context,
                path = path,
                requestType = requestType,
                timeoutInfo = timeoutInfo,
                requestHeaders = requestHeaders,
                params = params,
                withAccessToken = withAccessToken,
                validation = validation
            )
        }
        .filterNotNull()
        .first()
}
