/*
 * Runs a prepared RoomSQLiteQuery against ChatDaoHolder's database and maps at most one row to an
 * OperatorFileMessageEntity. All twelve columns are resolved by name before any row is read, so a
 * result set that lacks one of them fails even when it has no rows. Both the cursor and the query
 * are released afterwards, so each instance serves one call.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

// Reads the first matching operator file message row, or null if none.
public final class FileMessageQueryCallable implements Callable {
    public final ChatDaoHolder database;
    public final RoomSQLiteQuery query;

    public FileMessageQueryCallable(ChatDaoHolder chatDaoHolder, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = chatDaoHolder;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        OperatorFileMessageEntity operatorFileMessageEntity;
        // The false flag skips copying the cursor into memory, and null means no cancellation
        // signal is attached.
        Cursor query = DBUtil.query(this.database.database, this.query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "user_key");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "dialog_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "file_url");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "file_name");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "file_size_in_bytes");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "send_at");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "progress");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "is_new");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "operator_id");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "operator_name");
            // Only the first row is read; any further matching rows are ignored, and an empty
            // result yields null.
            if (query.moveToFirst()) {
                // user_key, id, file_name, file_size_in_bytes, send_at, progress and is_new are
                // read without null checks, while dialog_id, file_url, operator_id, avatar_url and
                // operator_name become null when the column holds NULL. is_new is stored as an
                // integer, so 1 becomes true and 0 becomes false.
                operatorFileMessageEntity = new OperatorFileMessageEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getLong(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9) != 0, query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11), query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
            } else {
                operatorFileMessageEntity = null;
            }
            return operatorFileMessageEntity;
        } finally {
            // The finally block runs even if a column lookup or the mapping throws, so the cursor
            // is always closed.
            query.close();
            // Releasing hands the RoomSQLiteQuery and its bound arguments back to Room's shared
            // query pool, so the same query object should not be run again after this call.
            this.query.release();
        }
    }
}
