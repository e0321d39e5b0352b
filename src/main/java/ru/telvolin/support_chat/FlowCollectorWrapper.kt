package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

/** Emits each upstream list of operator image rows to [collector] as image items, in order. */
internal class FlowCollectorWrapper(
    private val collector: FlowCollector<Any?>,
    @Suppress("unused") private val store: OperatorImageMessageStore,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val rows = value as List<OperatorImageMessageEntity>
        collector.emit(with(OperatorImageMessageStore) { rows.map { it.toModel() } })
    }
}
