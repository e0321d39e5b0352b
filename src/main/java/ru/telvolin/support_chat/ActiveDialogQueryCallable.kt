package ru.telvolin.support_chat

import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable

/** Reads the first dialog row [query] selects from [dao]'s database; null when there is none. */
internal class ActiveDialogQueryCallable(
    private val dao: SurveyDaoImpl,
    private val query: RoomSQLiteQuery,
) : Callable<DialogEntity?> {

    override fun call(): DialogEntity? {
        val cursor = dao.database.query(query)
        try {
            if (!cursor.moveToFirst()) return null
            fun column(name: String) = cursor.getColumnIndexOrThrow(name)
            fun stringOrNull(name: String) = column(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
            val name = stringOrNull("name")
            val photoUrl = stringOrNull("photo_url")
            return DialogEntity(
                userKey = cursor.getString(column("user_key")),
                id = cursor.getString(column("id")),
                startAt = cursor.getLong(column("start_at")),
                isClosed = cursor.getInt(column("is_closed")) != 0,
                isValuated = cursor.getInt(column("is_valuated")) != 0,
                // Room leaves an embedded operator null when all its columns are null.
                operator = if (name == null && photoUrl == null) null else OperatorEntity(name, photoUrl),
            )
        } finally {
            cursor.close()
            query.release()
        }
    }
}
