/*
 * Room data access for the common_events table, where the is_sending flag marks rows already
 * handed out for sending. takeEvents reads the oldest unsent rows by ascending id and flags them
 * in one transaction, so a second call does not return them again. resetSending puts every flagged
 * row back into the unsent pool, and deleteByIds removes rows by id. countBySource caps the table
 * size before each insert by deleting the oldest rows, and reports how many rows it dropped for
 * each source name.
 */
package ru.telvolin.analytics.sdk

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import kotlin.math.abs

/**
 * Data access object for event.
 */
@Dao
internal interface CommonEventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEvent(event: EventRecord)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateEvents(events: ArrayList<EventUpdate>)

    @Query("SELECT * FROM common_events WHERE is_sending = 0 ORDER BY id ASC LIMIT :limit")
    suspend fun selectUnsent(limit: Int): List<EventRecord>

    @Query("UPDATE common_events SET is_sending = 1 where id IN (:ids)")
    suspend fun markSending(ids: ArrayList<Long>)

    @Query("DELETE FROM common_events WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: ArrayList<Long>)

    /**
     * Clears every in-flight flag, so takeEvents can return those rows again.
     */
    @Query("UPDATE common_events SET is_sending = 0 WHERE is_sending = 1")
    suspend fun resetSending()

    @Query("SELECT COUNT(*) FROM common_events WHERE is_sending = 0")
    fun observeUnsentCount(): Flow<Int>

    @Query("SELECT COUNT(*) FROM common_events")
    suspend fun countAll(): Int

    /**
     * The oldest row is the one with the smallest id, and the result is null when the table is
     * empty.
     */
    @Query("SELECT * FROM common_events WHERE id = (SELECT MIN(id) FROM common_events)")
    suspend fun selectOldest(): EventRecord?

    @Delete
    suspend fun deleteEvent(event: EventRecord)

    @Transaction
    suspend fun takeOldestEvent(): EventRecord? {
        val event: EventRecord = selectOldest() ?: return null
        deleteEvent(event)
        return event
    }

    /**
     * Removes the oldest events so that [event] fits within [limit] rows, counts the removed
     * events by source and then inserts [event].
     */
    @Transaction
    suspend fun countBySource(
        event: EventRecord,
        limit: Int
    ): HashMap<String, Int> {
        val result: HashMap<String, Int> = hashMapOf()
        // Leaves room for the new row: with 10 rows and limit 8, 10 - 7 = 3 oldest rows are
        // removed, leaving 7, and the insert makes 8.
        val toDelete: Int = countAll() - (limit - 1)
        if (toDelete > 0) {
            repeat(abs(toDelete)) {
                // Once the table is empty, each remaining iteration ends here and nothing is
                // counted.
                val e: EventRecord = takeOldestEvent() ?: return@repeat
                val source: String = e.event.header.source.name
                result[source] = (result[source] ?: 0) + 1
            }
        }
        insertEvent(event)
        return result
    }

    /**
     * Selects unsent events and marks them as being sent.
     */
    @Transaction
    suspend fun takeEvents(limit: Int): List<EventRecord> {
        // Copies carry isSending = true so the returned records match the flag that markSending
        // writes.
        val events: List<EventRecord> = selectUnsent(limit)
            .map { it.copy(isSending = true) }
        markSending(ArrayList(events.map { it.id }))
        return events
    }
}
