/*
 * Runs a stored suspend block with the given scope as its receiver, suspending until the block
 * returns.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

internal class ScopedRunner(
    private val block: suspend CoroutineScope.() -> Unit
) {
    suspend fun execute(scope: CoroutineScope) {
        scope.block()
    }
}
