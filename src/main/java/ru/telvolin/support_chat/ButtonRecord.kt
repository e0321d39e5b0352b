package ru.telvolin.support_chat

/**
 * A row of the `client_text_message` table: a text the client sent and its delivery status.
 */
internal data class ButtonRecord(
    @JvmField val userKey: String,
    @JvmField val entityId: String,
    @JvmField val dialogId: String?,
    @JvmField val text: String?,
    @JvmField val sendAt: Long,
    @JvmField val status: MessageStatus,
    @JvmField val isNew: Boolean,
) {
    val messageId: String
        get() = entityId
}
