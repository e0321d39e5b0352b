/*
 * Holds one bot text message in the chat; its list key is simply its id.
 */
package ru.telvolin.support_chat

data class BotText(
    val id: String,
    val dialogId: String?,
    override val sendAt: Long,
    val isNew: Boolean,
    val agent: Agent?,
    val index: Int,
    val text: String
) : ChatMessage() {
    override val key: String get() = id
}
