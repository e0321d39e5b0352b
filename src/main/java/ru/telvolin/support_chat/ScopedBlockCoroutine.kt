package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

/**
 * Holds a suspend block and runs it with a caller-supplied scope as receiver, returning when it
 * finishes.
 */
internal class ScopedBlockCoroutine(
    private val block: suspend CoroutineScope.() -> Unit,
) {

    suspend fun execute(scope: CoroutineScope) {
        scope.block()
    }
}
