/*
 * Reads and writes single bot text rows for a ChatEventMarker that must be a ChatDatabaseDao, or
 * the first cast throws ClassCastException. The read binds two parameters and runs the query
 * through Room's coroutine support. The write goes through the DAO's insertion adapter inside a
 * transaction.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import java.util.concurrent.Callable

/** Reads the bot text row of [userKey] with [payloadId]; null when there is none. */
internal suspend fun ChatEventMarker.geBotTextMessage(userKey: String, payloadId: String): BotTextMessageEntity? {
    val dao = this as ChatDatabaseDao
    val query = RoomSQLiteQuery.acquire("SELECT * FROM bot_text_message WHERE user_key = ? AND payload_id = ?", 2)
    query.bindString(1, userKey)
    query.bindString(2, payloadId)
    // false means no transaction; the cancellation signal stops the query when the calling
    // coroutine is cancelled.
    return CoroutinesRoom.execute(dao.database, false, createCancellationSignal(), Callable<BotTextMessageEntity?> {
        val cursor = dao.database.query(query)
        try {
            // Only the first matching row is read; an empty result returns null.
            if (!cursor.moveToFirst()) return@Callable null
            fun column(name: String) = cursor.getColumnIndexOrThrow(name)
            fun stringOrNull(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
            // is_new is stored as an integer, so any nonzero value reads as true. A missing column
            // throws IllegalArgumentException from getColumnIndexOrThrow.
            BotTextMessageEntity(
                index = cursor.getInt(column("index")),
                userKey = cursor.getString(column("user_key")),
                payloadId = cursor.getString(column("payload_id")),
                dialogId = stringOrNull("dialog_id"),
                text = cursor.getString(column("text")),
                sendAt = cursor.getLong(column("send_at")),
                isNew = cursor.getInt(column("is_new")) != 0,
                botId = stringOrNull("bot_id"),
                avatarUrl = stringOrNull("avatar_url"),
                botName = stringOrNull("bot_name"),
            )
        } finally {
            cursor.close()
            query.release()
        }
    })
}

/** Inserts [entity], replacing the row it clashes with, in a Room transaction. */
internal suspend fun ChatEventMarker.saveBotTextMessage(entity: BotTextMessageEntity) {
    val dao = this as ChatDatabaseDao
    CoroutinesRoom.execute(dao.database, true, Callable { dao.insertionAdapter.insert(entity) })
}
