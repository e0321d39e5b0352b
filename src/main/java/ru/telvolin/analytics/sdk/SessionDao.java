/*
 * Room DAO over the session table, where active rows carry isActive = 1 and sessionIndex orders
 * the sessions.
 */
package ru.telvolin.analytics.sdk;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.List;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

@Dao
public interface SessionDao {
    /**
     * When several rows are active, the one with the highest sessionIndex wins; with no active row
     * the result is null.
     */
    @Query("SELECT * FROM session WHERE isActive = 1 ORDER BY sessionIndex DESC LIMIT 1")
    Object getActiveSession(@NotNull Continuation<? super EventEntity> getActiveSessionContinuation);

    /**
     * Ascending order, so the lowest sessionIndex comes first; the list is empty when no session
     * is active.
     */
    @Query("SELECT * FROM session WHERE isActive = 1 ORDER BY sessionIndex")
    Object getActiveSessions(@NotNull Continuation<? super List<EventEntity>> getActiveSessionsContinuation);

    /**
     * Ignores isActive and returns the row with the largest sessionIndex.
     */
    @Query("SELECT * FROM session ORDER BY sessionIndex DESC LIMIT 1")
    Object getLastSession(@NotNull Continuation<? super EventEntity> getLastSessionContinuation);

    /**
     * onConflict 1 is OnConflictStrategy.REPLACE, so a row whose primary key already exists is
     * replaced.
     */
    @Insert(onConflict = 1)
    Object insertSession(@NotNull EventEntity eventEntity, @NotNull Continuation<? super Unit> insertSessionContinuation);

    @Update
    Object updateSession(@NotNull EventEntity eventEntity, @NotNull Continuation<? super Unit> updateSessionContinuation);

    /**
     * Emits again whenever the session table changes, with the same active-session selection as
     * getActiveSession.
     */
    @NotNull
    @Query("SELECT * FROM session WHERE isActive = 1 ORDER BY sessionIndex DESC LIMIT 1")
    Flow<EventEntity> observeActiveSession();

    /**
     * Removes every row whose isActive is 0.
     */
    @Query("DELETE FROM session WHERE isActive = 0")
    Object deleteInactiveSessions(@NotNull Continuation<? super Unit> deleteInactiveSessionsContinuation);
}
