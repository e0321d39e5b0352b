/*
 * Loads the user's oldest dialog that is not yet closed from the Room database and turns it into a
 * ChatDialog, along with its operator if one is set. The user's guid and the DAO are taken from
 * the database delegate once, at construction. loadActiveDialog casts the DAO, binds the guid as
 * the query's single argument, and runs the query through Room's coroutine executor with a
 * cancellation signal.
 */
package ru.telvolin.support_chat

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import ru.telvolin.support_chat.publicapi.id.UserId

class ActiveDialogSource(
    db: ChatDatabaseDelegate,
    userId: UserId,
) {
    private val userKey = userId.guid
    private val dialogDao = db.markerInterface

    suspend fun loadActiveDialog(): ChatDialog? {
        val dao = dialogDao as SurveyDaoImpl
        // Oldest dialog of the user that is not closed yet
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM dialog WHERE user_key = ? AND is_closed = 0 ORDER BY start_at ASC",
            1
        )
        query.bindString(1, userKey)
        val cancellationSignal: CancellationSignal? = createCancellationSignal()
        // The false flag runs the read outside a transaction.
        val entity: DialogEntity? = CoroutinesRoom.execute(
            dao.database,
            false,
            cancellationSignal,
            ActiveDialogQueryCallable(dao, query)
        )
        // A null entity gives null, and a null operator stays null.
        return entity?.let {
            ChatDialog(
                id = it.id,
                startAt = it.startAt,
                isValuated = it.isValuated,
                isClosed = it.isClosed,
                operator = it.operator?.let { operator ->
                    ChatOperator(
                        name = operator.name,
                        photoUrl = operator.photoUrl,
                    )
                }
            )
        }
    }
}
