package ru.telvolin.support_chat

/**
 * An image the client sent, with its upload [progress] and delivery [status].
 */
internal data class ImageChatMessage(
    val id: String,
    val dialogId: String?,
    override val sendAt: Long,
    val isNew: Boolean,
    val attachment: Attachment,
    val status: MessageStatus,
    val progress: Progress,
) : Message() {
    override val key: String get() = id
}
