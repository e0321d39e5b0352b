package ru.telvolin.support_chat

/**
 * text and status are not exposed by the overrides but still count in data-class equality.
 */
data class ClientTextMessage(
    private val id: String,
    private val timestamp: Long,
    private val date: ChatDate,
    private val isNew: Boolean,
    private val text: String,
    private val status: MessageStatus,
    val isCompact: Boolean,
) : ChatItem() {

    override fun getText(): String = id

    override fun getTime(): Long = timestamp

    override fun getDate() = date

    override fun isUnread(): Boolean = isNew
}
