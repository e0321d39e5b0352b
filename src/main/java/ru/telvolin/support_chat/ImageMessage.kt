package ru.telvolin.support_chat

data class ImageMessage(
    override val id: String,
    override val timestamp: Long,
    override val date: ChatDate,
    override val isUnread: Boolean,
    val attachmentInfo: UploadedFile,
    override val status: MessageStatus,
    val isCompact: Boolean
) : Message() {

    /**
     * Prints the prefix Image and labels isUnread as isNew, like TextMessage2.
     */
    override fun toString(): String {
        return "Image(id=$id, timestamp=$timestamp, date=$date, isNew=$isUnread, attachmentInfo=$attachmentInfo, status=$status, isCompact=$isCompact)"
    }
}
