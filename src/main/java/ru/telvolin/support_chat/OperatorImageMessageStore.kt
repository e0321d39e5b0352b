/*
 * Maps operator image messages between ImageItem and OperatorImageMessageEntity, tying lookups and
 * written rows to the current user's guid. findById queries the database listener by that guid and
 * the message id. It maps the row back and returns null when no row matches.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import ru.telvolin.support_chat.publicapi.id.UserId

internal class OperatorImageMessageStore(database: ChatDatabaseDelegate, currentUserId: UserId) {

    private val dao = database.chatListener
    private val userGuid = currentUserId.guid

    suspend fun findById(messageId: MessageId): ImageItem? = with(dao) {
        findOperatorImageMessageBy(userGuid, messageId)?.toModel()
    }

    fun ImageItem.toEntity() = OperatorImageMessageEntity(
        userKey = userGuid,
        id = id,
        dialogId = dialogId,
        fileUrl = attachment.fileUrl,
        fileName = attachment.fileName,
        fileSize = attachment.fileSize,
        sendAt = sendAt,
        progress = progress.value,
        isNew = isNew,
        operatorId = agent?.id,
        avatarUrl = agent?.avatarUrl,
        operatorName = agent?.name
    )

    companion object {
        // Always builds an Agent, so an item saved without an agent reads back with one whose
        // fields are all null. Stored progress goes through Progress.normalize.
        internal fun OperatorImageMessageEntity.toModel() = ImageItem(
            id = id,
            dialogId = dialogId,
            sendAt = sendAt,
            isNew = isNew,
            agent = Agent(operatorId, avatarUrl, operatorName),
            attachment = Attachment(
                fileUrl = fileUrl,
                fileName = fileName,
                fileSize = fileSize
            ),
            progress = Progress.normalize(progress)
        )
    }
}
