package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

/** Emits each upstream list of client file rows to [collector] as file messages, in order. */
internal class ConvertingCollector(
    private val collector: FlowCollector<Any?>,
    @Suppress("unused") private val converter: ClientFileMessageRepository,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        collector.emit((value as List<ClientFileMessageEntity>).map(ClientFileMessageRepository::mapToMessage))
    }
}
