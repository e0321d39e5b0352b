/*
 * Holds one stored bot text message: its position index, owning user key, payload and dialog ids,
 * text, send time, new flag and bot details.
 */
package ru.telvolin.support_chat

internal data class BotTextMessageEntity(
    val index: Int,
    val userKey: String,
    val payloadId: String,
    val dialogId: String?,
    val text: String,
    val sendAt: Long,
    val isNew: Boolean,
    val botId: String?,
    val avatarUrl: String?,
    val botName: String?,
)
