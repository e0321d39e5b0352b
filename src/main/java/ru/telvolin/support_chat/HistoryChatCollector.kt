package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

internal class HistoryChatCollector(
    private val collector: FlowCollector<List<BotButtons>>,
    private val mapper: MessageInserter
) : FlowCollector<List<ButtonEntity>> {

    override suspend fun emit(local: List<ButtonEntity>) {
        // The rows collapse into one BotButtons. Payload, dialog, time and isNew come from the
        // first row only, and the button captions keep row order. Empty input emits an empty list.
        val source = local.takeIf { it.isNotEmpty() }?.let {
            listOf(
                BotButtons(
                    id = local.first().payloadId,
                    dialogId = local.first().dialogId,
                    sendAt = local.first().sendAt,
                    isNew = local.first().isNew,
                    buttons = local.map { it.text }
                )
            )
        } ?: emptyList<BotButtons>()
        collector.emit(source)
    }
}
