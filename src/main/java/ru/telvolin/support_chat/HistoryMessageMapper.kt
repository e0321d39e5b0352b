package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.MessageTypeDto
import ru.telvolin.support_chat.data.network.dto.PayloadDto
import ru.telvolin.support_chat.data.network.dto.Sender

/**
 * Turns a page of the chat's history into the chat's messages: the client's texts (delivered), the
 * operator's and bot's texts, and anything else as an unsupported item.
 */
internal class HistoryMessageMapper(
    private val payloadMapper: PayloadMapper,
    private val dateTimeHelper: DateTimeHelper,
) {
    fun map(payloads: List<PayloadDto>): List<ValueProvider> = payloads.mapNotNull { payload ->
        val message: ChatMessage? = when {
            payload.type == MessageTypeDto.TEXT && payload.from == Sender.CLIENT -> TextMessage(
                payload.id, null, dateTimeHelper.toTimestamp(payload.sendAt), false, payload.text, MessageStatus.DELIVERED,
            )
            payload.type == MessageTypeDto.TEXT -> payloadMapper.mapText(payload)
            else -> payloadMapper.mapSimple(payload).message
        }
        message?.let { ValueProvider { it } }
    }
}
