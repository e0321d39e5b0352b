package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

/** Emits each upstream list of operator file rows to [collector] as file messages, in order. */
internal class TransformingFlowCollector(
    private val collector: FlowCollector<Any?>,
    @Suppress("unused") private val mapper: OperatorFileMessageRepository,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        collector.emit((value as List<OperatorFileMessageEntity>).map(OperatorFileMessageRepository::toDomain))
    }
}
