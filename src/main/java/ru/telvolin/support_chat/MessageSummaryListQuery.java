/*
 * Runs a Room query through the GreetingDao's database and maps every row to a GreetingEntity,
 * returning them as a list in cursor order. The bound query is released only on finalization, so
 * call() can be repeated.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MessageSummaryListQuery implements Callable {
    public final GreetingDao dao;
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList list;
        try {
            // Each lookup throws if its column is missing, before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "dialog_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "send_at");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String userKey = cursor.getString(columnIndexOrThrow);
                String id = cursor.getString(columnIndexOrThrow1);
                // dialog_id is the only nullable column read here, and is_new counts as true for
                // any nonzero integer, such as 1.
                String dialogId = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                long sendAt = cursor.getLong(columnIndexOrThrow3);
                boolean isNew = cursor.getInt(columnIndexOrThrow4) != 0;
                list.add(new GreetingEntity(userKey, id, dialogId, sendAt, isNew));
            }
        } finally {
            // Closing in finally frees the cursor even if a lookup throws.
            cursor.close();
        }
        return list;
    }

    public MessageSummaryListQuery(GreetingDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
