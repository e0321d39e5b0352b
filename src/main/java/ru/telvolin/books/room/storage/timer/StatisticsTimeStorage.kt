/*
 * Wraps a DAO for per-client spent-time records and runs every read, insert and clear on the IO
 * dispatcher, so suspending callers do not run the queries on their own dispatcher.
 */
package ru.telvolin.books.room.storage.timer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.room.dao.time.StatisticTimeDao
import ru.telvolin.books.room.entities.subscriptions.time.ClientStatisticTimeEntity

class StatisticsTimeStorage(private val dao: StatisticTimeDao) {

    suspend fun getTime(clientId: String): Long = withContext(Dispatchers.IO) {
        // A client with no stored row, or a null time field, reads as 0 rather than null.
        return@withContext dao.getStatisticTime(clientId)?.temporaryTimeSpend ?: 0
    }

    suspend fun insertStatisticTime(clientId: String, spendTime: Long): Unit =
        withContext(Dispatchers.IO) {
            dao.insertTime(ClientStatisticTimeEntity(clientId, spendTime))
        }

    suspend fun clearTimeForClient(clientId: String): Unit = withContext(Dispatchers.IO) {
        dao.clearTimeForClient(clientId)
    }
}
