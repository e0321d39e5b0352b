/*
 * Room access to the statistic_time_entity rows keyed by clientId: an insert replaces any
 * conflicting row, a lookup returns null when the client has no row, and a delete removes that
 * client's rows.
 */
package ru.telvolin.books.room.dao.time

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ru.telvolin.books.room.entities.subscriptions.time.ClientStatisticTimeEntity

@Dao
interface StatisticTimeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTime(clientTime: ClientStatisticTimeEntity)

    @Query("SELECT * FROM statistic_time_entity WHERE `clientId` = :clientId")
    suspend fun getStatisticTime(clientId: String): ClientStatisticTimeEntity?

    @Query("DELETE FROM statistic_time_entity WHERE `clientId` = :clientId")
    suspend fun clearTimeForClient(clientId: String)
}
