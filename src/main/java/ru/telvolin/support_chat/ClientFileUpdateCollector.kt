/*
 * Handles each collected EmptyCallback in a new coroutine on the given scope through
 * UpdateHandler.handle. Because emit returns at once, handlings may overlap or finish out of
 * order.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ClientFileUpdateCollector(
    private val scope: CoroutineScope,
    private val messageSender: MessageSender
) : FlowCollector<EmptyCallback> {

    override suspend fun emit(value: EmptyCallback) {
        scope.launch {
            UpdateHandler.handle(messageSender, value)
        }
    }
}
