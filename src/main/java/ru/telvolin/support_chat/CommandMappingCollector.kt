/*
 * Sits between two flows: each batch of command messages is rebuilt as system chat messages and
 * passed downstream as one list, keeping order and size.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

internal class CommandMappingCollector(
    private val downstream: FlowCollector<List<SystemChatMessage>>,
    private val mapper: SessionStorage,
) : FlowCollector<List<CommandMessage>> {
    override suspend fun emit(value: List<CommandMessage>) {
        // An empty batch is still emitted downstream, as an empty list.
        downstream.emit(
            value = value.map { message ->
                SystemChatMessage(
                    message.entityId,
                    message.dialogId,
                    message.sendAt,
                    message.isNew,
                    message.commandType,
                )
            },
        )
    }
}
