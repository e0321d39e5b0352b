package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.CommandType

/**
 * A row of the `system_message` table: a command of the chat server (e.g. an operator joined).
 */
internal data class CommandMessage(
    @JvmField val userKey: String,
    @JvmField val entityId: String,
    @JvmField val dialogId: String?,
    @JvmField val sendAt: Long,
    @JvmField val commandType: CommandType,
    @JvmField val isNew: Boolean,
)
