/*
 * Chat message holding an optional list of button labels; its id serves as the key and sendAt as
 * the timestamp.
 */
package ru.telvolin.support_chat

data class BotButtons(val id: String, val dialogId: String?,
    override val sendAt: Long,
    val isNew: Boolean,val buttons: List<String>?,
) : ChatMessage() {
    override val key get() = id
    override val timestamp get() = sendAt
}
