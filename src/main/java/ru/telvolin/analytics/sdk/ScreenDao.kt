/*
 * Room DAO for the screen table, keeping each session's last screen as a SessionEntity row.
 */
package ru.telvolin.analytics.sdk

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Last screen per session.
 */
@Dao
internal interface ScreenDao {
    /**
     * REPLACE lets a newer screen overwrite a clashing row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun setScreen(screen: SessionEntity)

    /**
     * Returns null when the session has no stored screen.
     */
    @Query("SELECT * FROM screen WHERE sessionId = :sessionId")
    suspend fun getScreen(sessionId: String): SessionEntity?

    @Query("DELETE FROM screen WHERE sessionId NOT IN (SELECT sessionId FROM session WHERE isActive = 1)")
    suspend fun deleteInactive()
}
