/*
 * Runs a prepared Room query and turns each row of the result into an OperatorImageMessageEntity,
 * returning them all as a list. Column positions are looked up once by name before the loop, so
 * the query may select columns in any order but must include all twelve. Nullable columns are
 * tested with isNull before reading; the others are read directly. The callable holds the query
 * object and returns it to Room's pool only when finalized.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class OperatorImageMessageQuery implements Callable {
    public final DialogDao database;
    public final RoomSQLiteQuery query;

    public OperatorImageMessageQuery(DialogDao dialogDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = dialogDao;
        this.query = roomSQLiteQuery;
    }

    /**
     * The query is released only when this object is garbage-collected, not after call, so call
     * can run repeatedly on the same bound query.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String dialogId;
        String fileUrl;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal is passed.
        Cursor cursorQuery = DBUtil.query(this.database.database, roomSQLiteQuery, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException for any missing column before
            // a single row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_key");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dialog_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "file_url");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "file_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "file_size_in_bytes");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "send_at");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "progress");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_new");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "operator_id");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "avatar_url");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "operator_name");
            // Sized to the row count; an empty result yields an empty list, not null.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                String userKey = cursorQuery.getString(columnIndexOrThrow);
                String messageId = cursorQuery.getString(columnIndexOrThrow2);
                if (cursorQuery.isNull(columnIndexOrThrow3)) {
                    dialogId = null;
                } else {
                    dialogId = cursorQuery.getString(columnIndexOrThrow3);
                }
                if (cursorQuery.isNull(columnIndexOrThrow4)) {
                    fileUrl = null;
                } else {
                    fileUrl = cursorQuery.getString(columnIndexOrThrow4);
                }
                // is_new is stored as an integer, so any nonzero value becomes true (1 gives true,
                // 0 gives false). progress is read with getInt, while file size and send time are
                // read with getLong.
                arrayList.add(new OperatorImageMessageEntity(userKey, messageId, dialogId, fileUrl, cursorQuery.getString(columnIndexOrThrow5), cursorQuery.getLong(columnIndexOrThrow6), cursorQuery.getLong(columnIndexOrThrow7), cursorQuery.getInt(columnIndexOrThrow8), cursorQuery.getInt(columnIndexOrThrow9) != 0, cursorQuery.isNull(columnIndexOrThrow10) ? null : cursorQuery.getString(columnIndexOrThrow10), cursorQuery.isNull(columnIndexOrThrow11) ? null : cursorQuery.getString(columnIndexOrThrow11), cursorQuery.isNull(columnIndexOrThrow12) ? null : cursorQuery.getString(columnIndexOrThrow12)));
            }
            return arrayList;
        } finally {
            // Closed in finally, so the cursor is released even when a read throws.
            cursorQuery.close();
        }
    }
}
