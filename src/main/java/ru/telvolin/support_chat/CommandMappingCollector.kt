package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

internal class CommandMappingCollector(
    private val downstream: FlowCollector<List<SystemMessage2>>,
    private val mapper: SessionStorage,
) : FlowCollector<List<CommandMessage>> {
    /**
     * Each incoming list becomes one list of the same size and order, and an empty list is still
     * forwarded.
     */
    override suspend fun emit(value: List<CommandMessage>) {
        downstream.emit(
            value = value.map { message ->
                SystemMessage2(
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
