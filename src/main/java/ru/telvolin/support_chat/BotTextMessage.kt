/*
 * Holds one bot text message as a chat item; the date, unread state and time it reports are the
 * values it was built with.
 */
package ru.telvolin.support_chat

data class BotTextMessage(
    val id: String,
    val timestamp: Long,
    private val date: ChatDate,
    val isNew: Boolean,
    val message: String,
    val isCompact: Boolean,
    val agent: Agent?
) : ChatItem() {

    override fun getDate(): ChatDate = date

    override fun isUnread(): Boolean {
        return isNew
    }

    override fun getTime(): Long {
        return timestamp
    }

    override fun getText(): String {
        return id
    }
}
