/*
 * Converts between the wire message statuses and the chat's MessageStatus in both directions.
 */
package ru.telvolin.support_chat.data.network.dto

import ru.telvolin.support_chat.MessageStatus

/**
 * A message counts as unread in every wire state except READ.
 */
internal fun MessageStatusDto.isNotRead(): Boolean {
    return when (this) {
        MessageStatusDto.SENT, MessageStatusDto.DELIVERED, MessageStatusDto.NOT_DELIVERED -> true
        MessageStatusDto.READ -> false
    }
}

/**
 * Four wire states become three chat states. READ and DELIVERED both become DELIVERED, so the
 * difference between them is lost.
 */
internal fun MessageStatusDto.toChatMessageStatus(): MessageStatus {
    return when (this) {
        MessageStatusDto.SENT -> MessageStatus.PENDING
        MessageStatusDto.NOT_DELIVERED -> MessageStatus.NOT_DELIVERED
        MessageStatusDto.DELIVERED, MessageStatusDto.READ -> MessageStatus.DELIVERED
    }
}

/**
 * DELIVERED maps to READ unless noAgentsAvailable is set. For example, READ goes to DELIVERED and
 * then back to READ when the flag is false. RETRYING becomes SENT, and SENT maps back to PENDING,
 * not RETRYING.
 */
internal fun MessageStatus.toMessageStatusDto(noAgentsAvailable: Boolean): MessageStatusDto {
    return when (this) {
        MessageStatus.PENDING -> MessageStatusDto.SENT
        MessageStatus.DELIVERED -> {
            if (noAgentsAvailable) {
                MessageStatusDto.DELIVERED
            } else {
                MessageStatusDto.READ
            }
        }
        MessageStatus.NOT_DELIVERED -> MessageStatusDto.NOT_DELIVERED
        MessageStatus.RETRYING -> MessageStatusDto.SENT
    }
}
