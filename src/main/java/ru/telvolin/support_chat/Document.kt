package ru.telvolin.support_chat

/**
 * Operator message holding a file; text exposes the id, not content, and time and unread come from
 * timestamp and isNew.
 */
internal data class Document(
    val id: String,
    val timestamp: Long,
    override val date: ChatDate,
    val isNew: Boolean,
    val attachmentInfo: FileDocumentItem,
    val isCompact: Boolean,
    val isWithNameAndIcon: Boolean,
    val agent: Agent?
) : BaseState() {
    override val text: String get() = id
    override val time: Long get() = timestamp
    override val isUnread: Boolean get() = isNew
}
