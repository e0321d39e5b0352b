package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * Локальный источник данных проблемы.
 *
 * @property [appealDao] DAO для локальной базы.
 *
 * @see AppealRepository
 */
internal class AppealLocalDataSource(database: ChatDatabaseContract, currentUserId: UserId) {

    val userKey: String = currentUserId.guid
    val appealDao: ChatDao = database.chatEventSink as ChatDao

    /**
     * Загружаем данные по проблеме пользователя
     *
     * @param appealId идентификатор проблемы.
     *
     * @return данные проблемы или null, если она не найдена.
     */
    suspend fun getAppeal(appealId: String): Appeal? {
        val dao = appealDao
        // The lookup is scoped to the current user, so an appeal id stored under another user
        // gives null. The binds are 1-based and match the argument count of 2.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM appeal WHERE user_key = ? AND id = ?", 2)
        query.bindString(1, userKey)
        query.bindString(2, appealId)
        val signal = createCancellationSignal()
        // Passing false runs the query outside a transaction; the signal lets coroutine
        // cancellation abort it.
        val entity: AppealEntity? = CoroutinesRoom.execute(dao.database, false, signal, AppealQuery(dao, query)) as AppealEntity?
        return entity?.run {
            Appeal(id, number, theme, createDate, estimationDate, status, serviceName, closeDate, terminationReasonCode)
        }
    }
}
