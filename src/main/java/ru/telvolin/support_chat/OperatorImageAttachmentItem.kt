/*
 * Holds what the chat list needs to show an image an operator sent. Through BaseState, the date,
 * time and unread flag come from day, timestamp and isNew, and the text is the item id.
 */
package ru.telvolin.support_chat

/** An image an operator sent, in the chat list. */
internal data class OperatorImageAttachmentItem(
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

    /**
     * error is left out of this text.
     */
    override fun toString(): String =
        "Image(id=$id, timestamp=$timestamp, date=$day, isNew=$isNew, attachmentInfo=$attachmentInfo" +
            ", isCompact=$isCompact, isWithNameAndIcon=$isWithNameAndIcon, agent=$agent)"
}
