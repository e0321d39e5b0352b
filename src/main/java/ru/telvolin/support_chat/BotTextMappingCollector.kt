package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that maps a list of [BotTextMessageEntity] to a list of [BotText].
 *
 * @property collector The downstream [FlowCollector] to emit the mapped elements to.
 */
internal class BotTextMappingCollector(
    private val collector: FlowCollector<List<BotText>>,
    private val mapper: BotTextMessageRepository
) : FlowCollector<List<BotTextMessageEntity>> {

    /**
     * The whole batch is mapped and emitted as one list. Order is kept, and an empty batch emits
     * an empty list.
     */
    override suspend fun emit(value: List<BotTextMessageEntity>) {
        val result = value.map {
            // The row's payloadId is the message id; the bot columns are rebuilt into an Agent.
            BotText(
                id = it.payloadId,
                dialogId = it.dialogId,
                sendAt = it.sendAt,
                isNew = it.isNew,
                agent = Agent(id = it.botId, avatarUrl = it.avatarUrl, name = it.botName),
                index = it.index,
                text = it.text,
            )
        }
        collector.emit(result)
    }
}
