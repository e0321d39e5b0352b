/*
 * Builds an AutoRefreshTokenProcessor from the given callbacks and forwards every request through
 * it, adding one filter on refresh failures.
 */
package ru.telvolin.books.octopus.network.tools

import ru.telvolin.books.octopus.network.entity.response.base.ErrorTypeNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet

class AutoRefreshToken(
    onRefresh: suspend () -> Unit,
    onLogoutCallback: suspend () -> Unit,
    tokenDeadCallback: suspend (RefreshErrorNet) -> Unit,
    onRefreshEvent: (Boolean) -> Unit
) {

    private val autoRefreshTokenProcessor = AutoRefreshTokenProcessor(
        onLogoutCallback = onLogoutCallback,
        onRefresh = onRefresh,
        onRefreshTokenError = { error, refreshError ->
            if (error != ErrorTypeNet.NETWORK) {
                tokenDeadCallback(refreshError)
            }
        },
        onRefreshEvent = onRefreshEvent
    )

    suspend fun <T> prepareRequestWithResult(
        request: suspend () -> ResultNet<T>
    ): ResultNet<T> {
        return autoRefreshTokenProcessor.prepareRequestWithResult(request)
    }
}
