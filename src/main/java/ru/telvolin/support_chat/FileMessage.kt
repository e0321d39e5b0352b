package ru.telvolin.support_chat

internal data class FileMessage(
    val id: String,
    val dialogId: String?,
    val sendAt: Long,
    val isNew: Boolean,
    val attachment: Attachment,
    val status: MessageStatus,
    val progress: Progress
) : Message() {

    /**
     * The timestamp is sendAt and the key is id.
     */
    override fun getTimestamp(): Long = sendAt

    override fun getKey(): String = id

    /**
     * Replaces the data class format and names the type File.
     */
    override fun toString(): String =
        "File(id=$id, dialogId=$dialogId, sendAt=$sendAt, isNew=$isNew, attachment=$attachment, status=$status, progress=$progress)"
}
