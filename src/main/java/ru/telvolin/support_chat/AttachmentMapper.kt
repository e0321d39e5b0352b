package ru.telvolin.support_chat

/**
 * Turns the rows of client images into the images of the chat, as [ClientFileMessageRepository]
 * does for client files.
 */
internal class AttachmentMapper {

    /**
     * Name, size and url go into the attachment; progress is normalized as it is read.
     */
    fun toAttachment(entity: ClientImageMessageEntity): ImageChatMessage = with(entity) {
        ImageChatMessage(
            id = id,
            dialogId = dialogId,
            sendAt = sendAt,
            isNew = isNew,
            attachment = Attachment(fileUrl = fileUrl, fileName = fileName, fileSize = fileSize),
            status = status,
            progress = Progress.normalize(progress),
        )
    }
}
