/*
 * Describes a file message with its attachment, delivery status and upload progress.
 */
package ru.telvolin.support_chat

data class FileMessage(
    val id: String,
    val dialogId: String?,
    override val sendAt: Long,
    val isNew: Boolean,
    val attachment: Attachment,
    val status: MessageStatus,
    val progress: Progress
) : Message() {

    /**
     * Ordering time and key come straight from sendAt and id.
     */
    override val timestamp: Long get() = sendAt

    override val key: String get() = id

    override fun toString(): String =
        "File(id=$id, dialogId=$dialogId, sendAt=$sendAt, isNew=$isNew, attachment=$attachment, status=$status, progress=$progress)"
}
