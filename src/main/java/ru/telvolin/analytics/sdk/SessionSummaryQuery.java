/*
 * Runs a prepared Room query and maps its first row to a LogEntity built from sessionId,
 * sessionIndex and countRemoved, returning null when the cursor is empty.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SessionSummaryQuery implements Callable {
    public final SessionDatabase database;
    public final RoomSQLiteQuery query;

    public SessionSummaryQuery(SessionDatabase sessionDatabase, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = sessionDatabase;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        LogEntity logEntity;
        RoomDatabase roomDatabase = this.database.roomDatabase;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // Passing false means the cursor is not copied into memory, and null means no cancellation
        // signal is used.
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // Each lookup throws if the result lacks that column, so the query must select all
            // three.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "sessionId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sessionIndex");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "countRemoved");
            if (query.moveToFirst()) {
                // Only sessionId is checked for NULL before reading; the two counts are read
                // directly as ints, and any rows after the first are ignored.
                logEntity = new LogEntity(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3));
            } else {
                logEntity = null;
            }
            return logEntity;
        } finally {
            // The cursor is closed and the query released even on exceptions; release returns the
            // query object to Room's pool, so it must not be used afterward.
            query.close();
            roomSQLiteQuery.release();
        }
    }
}
