/*
 * Looks up one operator image message row by user key and id, running the read through Room's
 * coroutine executor and building the entity from the cursor by column name.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import java.util.concurrent.Callable

/** The id of a chat message. */
typealias MessageId = String

/** Reads the operator image row of [userKey] with [id]; null when there is none. */
internal suspend fun ChatListener.findOperatorImageMessageBy(userKey: String, id: MessageId): OperatorImageMessageEntity? {
    // The receiver is cast to DialogDao to reach its Room database, so any other receiver throws
    // ClassCastException.
    val dao = this as DialogDao
    // The two bind slots are filled in order: the user key at index 1 and the id at index 2.
    val query = RoomSQLiteQuery.acquire("SELECT * FROM operator_image_message WHERE user_key = ? AND id = ?", 2)
    query.bindString(1, userKey)
    query.bindString(2, id)
    // With false, the read runs outside a transaction.
    return CoroutinesRoom.execute(dao.database, false, createCancellationSignal(), Callable<OperatorImageMessageEntity?> {
        val cursor = dao.database.query(query)
        try {
            // An empty result gives null, and only the first matching row is read.
            if (!cursor.moveToFirst()) return@Callable null
            fun column(name: String) = cursor.getColumnIndexOrThrow(name)
            fun stringOrNull(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
            OperatorImageMessageEntity(
                userKey = cursor.getString(column("user_key")),
                id = cursor.getString(column("id")),
                dialogId = stringOrNull("dialog_id"),
                fileUrl = stringOrNull("file_url"),
                fileName = cursor.getString(column("file_name")),
                fileSize = cursor.getLong(column("file_size_in_bytes")),
                sendAt = cursor.getLong(column("send_at")),
                progress = cursor.getInt(column("progress")),
                isNew = cursor.getInt(column("is_new")) != 0,
                operatorId = stringOrNull("operator_id"),
                avatarUrl = stringOrNull("avatar_url"),
                operatorName = stringOrNull("operator_name"),
            )
        } finally {
            // The cursor is closed and the query is released back to Room whether the mapping
            // succeeds or throws.
            cursor.close()
            query.release()
        }
    })
}
