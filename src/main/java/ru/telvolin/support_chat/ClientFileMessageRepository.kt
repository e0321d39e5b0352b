/*
 * Reads and writes file messages through the message DAO and ties every query and insert to the
 * current user's guid. On read, each entity becomes a FileMessage: the URL, name and size are
 * grouped into an Attachment and progress is normalized. On insert, those fields are unpacked
 * again and the raw progress value is stored.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

internal class ClientFileMessageRepository(
    database: ChatDatabaseDelegate,
    userId: UserId
) {

    private val dao = database.messageRepository
    private val userGuid = userId.guid

    companion object {
        fun mapToMessage(entity: ClientFileMessageEntity): FileMessage {
            return with(entity) {
                FileMessage(
                    id = id,
                    dialogId = dialogId,
                    attachment = Attachment(fileUrl = fileUrl, fileName = fileName, fileSize = fileSize),
                    sendAt = sendAt,
                    status = status,
                    progress = Progress.normalize(progress),
                    isNew = isNew
                )
            }
        }
    }

    /**
     * Returns null when the DAO has no row for this user and message id.
     */
    suspend fun getFileMessage(messageId: String): FileMessage? =
        dao.getFileMessage(userGuid, messageId)?.let(ClientFileMessageRepository::mapToMessage)

    /**
     * The user key comes from the constructor, not from the message, so each row is stored under
     * this repository's user.
     */
    suspend fun insertFileMessage(message: FileMessage) = with(message) {
        dao.insertFileMessage(
            ClientFileMessageEntity(
                userKey = userGuid,
                id = id,
                dialogId = dialogId,
                fileUrl = attachment.fileUrl,
                fileName = attachment.fileName,
                fileSize = attachment.fileSize,
                sendAt = sendAt,
                status = status,
                isNew = isNew,
                progress = progress.value
            )
        )
    }
}
