/*
 * Reads operator text messages from Room and converts them both ways between domain objects and
 * entities. Both the query and toEntity are scoped to the user whose guid is captured at
 * construction, so one instance serves exactly one user.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal

import ru.telvolin.support_chat.publicapi.id.UserId

class OperatorTextMessageDataSource(db: ChatDatabaseDelegate, userId: UserId) {
    private val userGuid: String = userId.guid
    /**
     * findMessageById casts this to ChatDaoProvider and throws if it is another type.
     */
    private val operatorTextDao: ChatStateMarker = db.chatStateMarker

    suspend fun findMessageById(messageId: String): OperatorTextMessage? {
        val dao = operatorTextDao as ChatDaoProvider
        val sql = "SELECT * FROM operator_text_message WHERE user_key = ? AND id = ?"

        // The argument count of 2 matches the two placeholders. Bind indexes start at 1, so the
        // user goes to 1 and the message id to 2.
        val roomSqlQuery = RoomSQLiteQuery.acquire(sql, 2)
        roomSqlQuery.bindString(1, userGuid)
        roomSqlQuery.bindString(2, messageId)

        val inMemoryDB = dao.database
        val callable = ChatMessageQuery(dao, roomSqlQuery)

        // Room runs the query outside a transaction. The cancellation signal lets a cancelled
        // coroutine stop the query. The result is null when no row matches.
        return (CoroutinesRoom.execute(
            inMemoryDB,
            false,
            createCancellationSignal(),
            callable
        ) as OperatorTextMessageEntity?)
            ?.let {
                // An Agent is always built, even when all three operator columns are null.
                OperatorTextMessage(
                    id = it.id,
                    dialogId = it.dialogId,
                    timestamp = it.sendAt,
                    isUnread = it.isNew,
                    agent = Agent(
                        id = it.operatorId,
                        avatarUrl = it.avatarUrl,
                        name = it.operatorName
                    ),
                    text = it.text
                )
            }
    }

    /**
     * Maps the message back to an entity stamped with this user's guid. A null agent leaves
     * operatorId, avatarUrl and operatorName null.
     */
    fun toEntity(message: OperatorTextMessage): OperatorTextMessageEntity {
        val agent = message.agent
        return OperatorTextMessageEntity(
            userKey = userGuid,
            id = message.id,
            dialogId = message.dialogId,
            text = message.text,
            sendAt = message.timestamp,
            isNew = message.isUnread,
            operatorId = agent?.id,
            avatarUrl = agent?.avatarUrl,
            operatorName = agent?.name
        )
    }
}
