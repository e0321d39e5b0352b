/*
 * Two suspend helpers on MessageRepository work on the client_file_message table through
 * ChatMessageDaoImpl's Room database. One reads a single row by user key and id and maps its
 * columns by hand; the other inserts through the DAO's adapter. Both cast the receiver first, so
 * any other MessageRepository makes them throw ClassCastException.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import java.util.concurrent.Callable

/** Reads the client file row of [userKey] with [id]; null when there is none. */
internal suspend fun MessageRepository.getFileMessage(userKey: String, id: String): ClientFileMessageEntity? {
    val dao = this as ChatMessageDaoImpl
    // The 2 is the number of placeholders, bound 1-based as user_key and then id.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM client_file_message WHERE user_key = ? AND id = ?", 2)
    query.bindString(1, userKey)
    query.bindString(2, id)
    // false runs the read outside a transaction; the cancellation signal lets a cancelled
    // coroutine abort the query.
    return CoroutinesRoom.execute(dao.database, false, createCancellationSignal(), Callable<ClientFileMessageEntity?> {
        val cursor = dao.database.query(query)
        try {
            // No matching row gives null. When several rows match, only the first is read.
            if (!cursor.moveToFirst()) return@Callable null
            fun column(name: String) = cursor.getColumnIndexOrThrow(name)
            // Only dialog_id and file_url are checked for SQL NULL; the other columns are read
            // directly.
            fun stringOrNull(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
            ClientFileMessageEntity(
                userKey = cursor.getString(column("user_key")),
                id = cursor.getString(column("id")),
                dialogId = stringOrNull("dialog_id"),
                fileUrl = stringOrNull("file_url"),
                fileName = cursor.getString(column("file_name")),
                fileSize = cursor.getLong(column("file_size_in_bytes")),
                sendAt = cursor.getLong(column("send_at")),
                status = ChatDatabase.parseDeliveryStatus(cursor.getString(column("status"))),
                progress = cursor.getInt(column("progress")),
                isNew = cursor.getInt(column("is_new")) != 0,
            )
        } finally {
            // Runs on every path, the early null return included, so the cursor is closed and the
            // query goes back to Room's pool.
            cursor.close()
            query.release()
        }
    })
}

/** Inserts [entity], replacing the row it clashes with, in a Room transaction. */
internal suspend fun MessageRepository.insertFileMessage(entity: ClientFileMessageEntity) {
    val dao = this as ChatMessageDaoImpl
    // true runs the insert inside a Room transaction.
    CoroutinesRoom.execute(dao.database, true, Callable { dao.insertAdapter.insert(entity) })
}
