package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import ru.telvolin.support_chat.publicapi.id.UserId

internal class OperatorFileMessageRepository(database: ChatDatabaseDelegate, userId: UserId) {
    /**
     * Captured once at construction, so one instance serves one user: every query and entity built
     * here uses this value.
     */
    private val userGuid: String = userId.guid
    private val dao: ChatAttachmentListener = database.chatAttachmentListener

    suspend fun findFile(id: String): FileAttachmentMessage? {
        // The cast exposes the Room database needed by CoroutinesRoom.execute; a DAO of another
        // type fails here with ClassCastException.
        val daoImpl = dao as ChatDaoHolder
        // Acquires a pooled query with two bind slots. Room bind indexes start at 1, so slot 1
        // takes user_key and slot 2 takes id.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM operator_file_message WHERE user_key = ? AND id = ?",
            2,
        )
        query.bindString(1, userGuid)
        query.bindString(2, id)
        val signal = createCancellationSignal()
        // Runs outside a transaction (false), and the signal lets coroutine cancellation cancel
        // the query. The result is cast to a nullable entity, and null maps to a null message.
        val tb = CoroutinesRoom.execute(daoImpl.database, false, signal, FileMessageQueryCallable(daoImpl, query)) as OperatorFileMessageEntity?
        return if (tb != null) {
            toDomain(tb)
        } else {
            null
        }
    }

    /**
     * Builds the stored form. When the message has no agent, all three operator columns are null,
     * and progress is stored as its raw value.
     */
    fun toEntity(n: FileAttachmentMessage): OperatorFileMessageEntity {
        val f = n.attachment
        val e = n.agent
        return OperatorFileMessageEntity(
            userKey = userGuid,
            id = n.id,
            dialogId = n.dialogId,
            fileUrl = f.fileUrl,
            fileName = f.fileName,
            fileSize = f.fileSize,
            sendAt = n.sendAt,
            progress = n.progress.value,
            isNew = n.isNew,
            operatorId = e?.id,
            avatarUrl = e?.avatarUrl,
            operatorName = e?.name,
        )
    }

    companion object {
        internal fun toDomain(tb: OperatorFileMessageEntity): FileAttachmentMessage {
            val id = tb.id
            val dialogId = tb.dialogId
            val attachment = Attachment(
                fileUrl = tb.fileUrl,
                fileName = tb.fileName,
                fileSize = tb.fileSize,
            )
            val sendAt = tb.sendAt
            // The raw stored value goes through Progress.normalize instead of being wrapped
            // directly.
            val progress = Progress.normalize(tb.progress)

            return FileAttachmentMessage(
                id = id,
                dialogId = dialogId,
                sendAt = sendAt,
                isNew = tb.isNew,
                agent = Agent(
                    id = tb.operatorId,
                    avatarUrl = tb.avatarUrl,
                    name = tb.operatorName,
                ),
                attachment = attachment,
                progress = progress,
            )
        }
    }
}
