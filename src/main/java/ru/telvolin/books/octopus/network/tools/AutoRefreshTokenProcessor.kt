/*
 * Runs a request and, on a 401 or 403, retries it once after a token refresh, a wait for another
 * caller's refresh, or a logout. A shared flag lets one caller refresh while the others suspend
 * until it clears.
 */
package ru.telvolin.books.octopus.network.tools

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telvolin.books.octopus.network.entity.response.base.BaseErrorNet
import ru.telvolin.books.octopus.network.entity.response.base.ErrorTypeNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet

class AutoRefreshTokenProcessor(
    private val onLogoutCallback: suspend () -> Unit,
    private val onRefresh: suspend () -> Unit,
    private val onRefreshTokenError: suspend (error: ErrorTypeNet, RefreshErrorNet) -> Unit,
    private val onRefreshEvent: (Boolean) -> Unit
) {

    private val mutex = Mutex()
    private val refreshInProgress = MutableStateFlow(false)

    suspend fun <T> prepareRequestWithResult(block: suspend () -> ResultNet<T>): ResultNet<T> {
        // A null status code falls through to else unchanged.
        val res = block.invoke()

        return when (res.statusCode?.value) {
            // Forbidden: wait for a running refresh or log out, then retry
            403 -> {
                // With no refresh running, a 403 logs out first; the retry's result is returned
                // whatever its status.
                if (refreshInProgress.value) {
                    refreshInProgress.first { !it }
                } else {
                    onLogoutCallback.invoke()
                }
                block.invoke()
            }

            // Unauthorized: wait for a running refresh or refresh the token, then retry
            401 -> {
                // Only the caller that swaps false to true refreshes: if two requests get 401, the
                // loser suspends until the flag clears and then retries.
                if (!refreshInProgress.compareAndSet(false, true)) {
                    refreshInProgress.first { !it }
                    block.invoke()
                } else try {
                    onRefreshEvent(true)
                    val res1 = res
                    // onRefresh failures are caught into a Result, so the retry still runs and the
                    // failure becomes the second error.
                    val res2 = mutex.withLock { block.runCatching { onRefresh() } }
                    onRefreshEvent(false)
                    val finalRes = block.invoke()
                    // Reported only if the retry still fails; exceptions from the callback are
                    // swallowed.
                    if (finalRes.error != null) runCatching {
                        onRefreshTokenError(
                            finalRes.errorType,
                            RefreshErrorNet(
                                toStatusError(res1),
                                toStatusError(res2),
                                toStatusError(finalRes)
                            )
                        )
                    }
                    refreshInProgress.value = false
                    finalRes
                } finally {
                    // Releases waiting callers even if the retry throws.
                    refreshInProgress.value = false
                }
            }

            else -> {
                res
            }
        }
    }

    /**
     * Falls back to an exception describing the response error when the result carries none.
     */
    private fun <T> toStatusError(result: ResultNet<T>): StatusErrorNet =
        StatusErrorNet(
            result.statusCode?.value,
            result.error ?: IllegalStateException("Wrong status ${result.response?.error?.toText()}")
        )

    /**
     * Null when the refresh succeeded.
     */
    private fun <T> toStatusError(result: Result<T>): StatusErrorNet? =
        result.exceptionOrNull()?.let { StatusErrorNet(null, it) }

    private fun BaseErrorNet.toText(): String =
        StringBuilder().apply {
            code?.let { append(it); append(" | ") }
            message?.let { append(it); append(" | ") }
            description?.let { append(it) }
        }.toString()
}
