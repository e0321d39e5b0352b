/*
 * Represents a text message from an operator as a ChatMessage whose key is its id.
 */
package ru.telvolin.support_chat

data class OperatorTextMessage(
    val id: String,
    val dialogId: String?,
    override val timestamp: Long,
    val isUnread: Boolean,
    val agent: Agent?,
    val text: String,
) : ChatMessage() {
    override val key: String
        get() = id

    /**
     * Labels timestamp as sendAt and isUnread as isNew, and includes the full message text.
     */
    override fun toString(): String {
        return "Text(id=$id, dialogId=$dialogId, sendAt=$timestamp, isNew=$isUnread, agent=$agent, text=$text)"
    }
}
