/*
 * Runs a prepared Room query and maps each row to a ButtonEntity. Each entity holds an index, user
 * key, payload id, optional dialog id, text, optional link, send time and a new flag. Columns are
 * found by name once, then each row is read into a list that is returned whole.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class PendingMessageQuery implements Callable {
    public final FileMessageRepository database;
    public final RoomSQLiteQuery query;

    public PendingMessageQuery(FileMessageRepository fileMessageRepository, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = fileMessageRepository;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        // Releases the query only when this object is garbage-collected, so call may run several
        // times before that.
        this.query.release();
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String dialogId;
        RoomSQLiteQuery roomSQLiteQuery = this.query;
        // Queries the repository's database without copying the cursor and without a cancellation
        // signal.
        Cursor cursorQuery = DBUtil.query(this.database.database, roomSQLiteQuery, false, null);
        try {
            // Throws IllegalArgumentException at once if any of the eight columns is absent from
            // the result.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "index");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "user_key");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "payload_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "dialog_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "text");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "link");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "send_at");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "is_new");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                int index = cursorQuery.getInt(columnIndexOrThrow);
                String userKey = cursorQuery.getString(columnIndexOrThrow2);
                String payloadId = cursorQuery.getString(columnIndexOrThrow3);
                // dialog_id and link may be NULL and then become null; payload_id and text are
                // read without a null check.
                if (cursorQuery.isNull(columnIndexOrThrow4)) {
                    dialogId = null;
                } else {
                    dialogId = cursorQuery.getString(columnIndexOrThrow4);
                }
                String text = cursorQuery.getString(columnIndexOrThrow5);
                String link = cursorQuery.isNull(columnIndexOrThrow6) ? null : cursorQuery.getString(columnIndexOrThrow6);
                long sendAt = cursorQuery.getLong(columnIndexOrThrow7);
                // Any stored value other than 0 leaves isNew true; for example, both 1 and 2 read
                // as true.
                boolean isNew = true;
                if (cursorQuery.getInt(columnIndexOrThrow8) == 0) {
                    isNew = false;
                }
                arrayList.add(new ButtonEntity(index, userKey, payloadId, dialogId, text, link, sendAt, isNew));
            }
            return arrayList;
        } finally {
            // Closed in finally, so the cursor is released whether mapping succeeds or throws.
            cursorQuery.close();
        }
    }
}
