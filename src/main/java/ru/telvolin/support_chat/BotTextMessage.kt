package ru.telvolin.support_chat

data class BotTextMessage(
    private val id: String,
    private val timestamp: Long,
    private val date: ChatDate,
    private val isNew: Boolean,
    private val text: String,
    private val isCompact: Boolean,
    private val agent: Agent?
) : ChatItem() {

    /**
     * Date and timestamp are stored separately; getDate and getTime never derive one from the
     * other.
     */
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
