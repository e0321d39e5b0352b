package ru.telvolin.support_chat

/**
 * Operator message holding a file; text exposes the id, not content, and time and unread come from
 * timestamp and isNew.
 */
internal data class Document(
    val id: String,
    val timestamp: Long,
    private val day: ChatDate,
    val isNew: Boolean,
    val attachmentInfo: AttachmentInfo,
    val isCompact: Boolean,
    val isWithNameAndIcon: Boolean,
    val agent: Agent?,
    val error: ItemError? = null,
) : BaseState() {
    override fun getDate(): ChatDate = day

    override fun getText(): String = id

    override fun getTime(): Long = timestamp

    override fun isUnread(): Boolean = isNew
}
