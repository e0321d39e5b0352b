/*
 * Wraps a flow in a coroutine block that collects it and passes each value to handler.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal fun <T> Flow<T>.collector(handler: (T) -> Unit): suspend CoroutineScope.() -> Unit = {
    collect { handler(it) }
}
