/*
 * Reads at most one bot text message from the owner's database with the given query, mapping the
 * first row to a BotTextMessageEntity or returning null. Column positions are looked up by name,
 * then read from the cursor, and both the cursor and the query are freed when the call ends.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class LoadMessageTask implements Callable {
    public final ChatDatabaseDao owner;
    public final RoomSQLiteQuery query;

    public LoadMessageTask(ChatDatabaseDao chatDatabaseDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.owner = chatDatabaseDao;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        BotTextMessageEntity botTextMessageEntity;
        boolean z;
        RoomDatabase roomDatabase = this.owner.database;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // The query runs without copying the cursor and without a cancellation signal.
        Cursor cursorQuery = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the query's result lacks that column,
            // so the select must name all ten columns.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "index");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_key");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "payload_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dialog_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "text");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "send_at");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_new");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bot_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "avatar_url");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "bot_name");
            // Only the first row is read; an empty result returns null, and further rows are
            // ignored.
            if (cursorQuery.moveToFirst()) {
                int i = cursorQuery.getInt(columnIndexOrThrow);
                String string = cursorQuery.getString(columnIndexOrThrow2);
                String string2 = cursorQuery.getString(columnIndexOrThrow3);
                // dialog_id, bot_id, avatar_url and bot_name may be null and are checked with
                // isNull; the other string columns are read as they are.
                String string3 = cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4);
                String string4 = cursorQuery.getString(columnIndexOrThrow5);
                long j = cursorQuery.getLong(columnIndexOrThrow6);
                // is_new is stored as an integer, so any nonzero value means true.
                if (cursorQuery.getInt(columnIndexOrThrow7) != 0) {
                    z = true;
                } else {
                    z = false;
                }
                botTextMessageEntity = new BotTextMessageEntity(i, string, string2, string3, string4, j, z, cursorQuery.isNull(columnIndexOrThrow8) ? null : cursorQuery.getString(columnIndexOrThrow8), cursorQuery.isNull(columnIndexOrThrow9) ? null : cursorQuery.getString(columnIndexOrThrow9), cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10));
            } else {
                botTextMessageEntity = null;
            }
            return botTextMessageEntity;
        } finally {
            cursorQuery.close();
            // Releasing hands the query back to Room's pool, so this task must not be called a
            // second time with the same query.
            this.query.release();
        }
    }
}
