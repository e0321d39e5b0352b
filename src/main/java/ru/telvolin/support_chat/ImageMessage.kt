package ru.telvolin.support_chat

/** An image the client sent, in the chat list. */
data class ImageMessage(
    val id: String,
    val timestamp: Long,
    private val day: ChatDate,
    val isNew: Boolean,
    val attachmentInfo: AttachmentInfo,
    val status: MessageStatus,
    val isCompact: Boolean,
    val error: ItemError? = null,
) : ChatItem() {
    override fun getDate(): ChatDate = day

    override fun getText(): String = id

    override fun getTime(): Long = timestamp

    override fun isUnread(): Boolean = isNew

    /**
     * Prints the prefix Image and labels isUnread as isNew, like OperatorTextMessage.
     */
    override fun toString(): String {
        return "Image(id=$id, timestamp=$timestamp, date=$day, isNew=$isNew, attachmentInfo=$attachmentInfo, status=$status, isCompact=$isCompact)"
    }
}
