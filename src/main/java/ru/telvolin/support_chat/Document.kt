package ru.telvolin.support_chat

/**
 * Message holding an uploaded file; status comes through MessageStatusSource.
 */
data class Document(
    override val id: String,
    override val timestamp: Long,
    override val date: ChatDate,
    override val isNew: Boolean,
    val attachmentInfo: UploadedFile,
    override val status: MessageStatus,
    val isCompact: Boolean
) : MessageStatusSource()
