/*
 * Room DAO over removed_events, with one row per session index, for recording and reading how many
 * events each session lost.
 */
package ru.telvolin.analytics.sdk

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Counts of events dropped per session.
 */
@Dao
internal interface LogDao {
    /**
     * sessionIndex is the primary key, so inserting again for the same index overwrites the count
     * rather than adding to it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(log: LogEntity)

    @Query("SELECT sessionId, sessionIndex, countRemoved FROM removed_events WHERE sessionIndex = :sessionIndex")
    suspend fun getSummary(sessionIndex: Int): LogEntity?

    @Query("SELECT * FROM removed_events ORDER BY sessionIndex")
    suspend fun getAll(): List<LogEntity>

    @Query("DELETE FROM removed_events WHERE sessionIndex = :sessionIndex")
    suspend fun delete(sessionIndex: Int)
}
