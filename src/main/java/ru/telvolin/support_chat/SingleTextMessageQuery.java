/*
 * Runs a Room query through the ChatDatabase and reads at most the first row into a ButtonRecord,
 * returning null when there is none. The status text is parsed by
 * ChatDatabase.parseDeliveryStatus. The bound query is released inside call(), so an instance
 * serves one run.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SingleTextMessageQuery implements Callable {
    public final ChatDatabase dao;
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery query = this.query;
        boolean isNewDefault = false;
        String text = null;
        Object result = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Column lookups throw for a missing column before any row is checked, even when the
            // result is empty.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "dialog_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "send_at");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
            if (cursor.moveToFirst()) {
                String userKey = cursor.getString(columnIndexOrThrow);
                String id = cursor.getString(columnIndexOrThrow1);
                String dialogId = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                // text and dialog_id are the nullable columns, and a NULL gives a null field in
                // the record.
                if (!cursor.isNull(columnIndexOrThrow3)) {
                    text = cursor.getString(columnIndexOrThrow3);
                    result = text;
                }
                long sendAt = cursor.getLong(columnIndexOrThrow4);
                ChatDatabase dao = this.dao;
                String statusText = cursor.getString(columnIndexOrThrow5);
                dao.getClass();
                MessageStatus status = ChatDatabase.parseDeliveryStatus(statusText);
                // is_new becomes true for any nonzero value and false otherwise.
                boolean isNew = cursor.getInt(columnIndexOrThrow6) != 0 ? true : isNewDefault;
                // This overwrites any earlier value in result, so a row always yields the record.
                result = new ButtonRecord(userKey, id, dialogId, text, sendAt, status, isNew);
            }
        } finally {
            // Both cleanup steps run even if reading throws.
            cursor.close();
            this.query.release();
        }
        return result;
    }

    public SingleTextMessageQuery(ChatDatabase dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
