package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that maps a list of [BotTextMessageEntity] to a list of [ChatMessageDto].
 *
 * @property collector The downstream [FlowCollector] to emit the mapped elements to.
 */
class MappingFlowCollector2(
    private val collector: FlowCollector<List<ChatMessageDto>>,
    private val mapper: BotTextMessageRepository
) : FlowCollector<List<BotTextMessageEntity>> {

    /**
     * The whole batch is mapped and emitted as one list. Order is kept, and an empty batch emits
     * an empty list.
     */
    override suspend fun emit(value: List<BotTextMessageEntity>) {
        val result = value.map {
            // The arguments are positional, so their order must match the ChatMessageDto
            // constructor. The three meta fields are grouped into one MessageMeta.
            ChatMessageDto(
                it.messageId,
                it.text,
                it.timestamp,
                it.isRead,
                MessageMeta(it.metaKey, it.metaValue, it.metaDescription),
                it.id,
                it.author,
            )
        }
        collector.emit(result)
    }
}
