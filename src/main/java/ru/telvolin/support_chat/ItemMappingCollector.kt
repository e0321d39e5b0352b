package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

// Коллектор, который каждый пришедший список сообщений маппит в список другого типа - GreetingMessage.
internal class ItemMappingCollector(
    private val collector: FlowCollector<List<GreetingMessage>>,
    private val mapper: ClientInfoMessageMapper
) : FlowCollector<List<GreetingEntity>> {
    /**
     * Keeps the order and length of the list. An empty list is still emitted, as an empty list.
     */
    override suspend fun emit(value: List<GreetingEntity>) {
        collector.emit(value.map { mapper.map(it) })
    }
}
