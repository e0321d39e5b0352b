package ru.telvolin.support_chat

/**
 * message and status are not exposed by the overrides but still count in data-class equality.
 */
data class ClientTextMessage(
    val id: String,
    val timestamp: Long,
    private val date: ChatDate,
    val isNew: Boolean,
    val message: String,
    val status: MessageStatus,
    val isCompact: Boolean,
) : ChatItem() {

    override fun getText(): String = id

    override fun getTime(): Long = timestamp

    override fun getDate() = date

    override fun isUnread(): Boolean = isNew
}
