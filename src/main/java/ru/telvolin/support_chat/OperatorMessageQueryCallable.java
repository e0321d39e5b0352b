/*
 * Runs a prepared Room query on the ChatDaoProvider's database and maps each row to an
 * OperatorTextMessageEntity, in cursor order. The query object is released only when this callable
 * is finalized, so call can run again on it.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class OperatorMessageQueryCallable implements Callable {
    public final ChatDaoProvider dao;
    public final RoomSQLiteQuery query;

    public OperatorMessageQueryCallable(ChatDaoProvider chatDaoProvider, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = chatDaoProvider;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        // The cursor is read directly, with no in-memory copy and no cancellation signal.
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Every column is resolved by name once before the loop; if the query omits one, the
            // lookup throws rather than reading a wrong index.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "user_key");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "dialog_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "text");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "send_at");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "is_new");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "operator_id");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "operator_name");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String userKey = query.getString(columnIndexOrThrow);
                String id = query.getString(columnIndexOrThrow2);
                // dialog_id and the three operator columns may be SQL NULL and become Java null;
                // user_key, id and text are read without that check.
                String dialogId = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String text = query.getString(columnIndexOrThrow4);
                long sendAt = query.getLong(columnIndexOrThrow5);
                // Example: an is_new value of 2 still yields true, since only 0 counts as false.
                boolean isNew = query.getInt(columnIndexOrThrow6) != 0;
                String operatorId = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String avatarUrl = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                String operatorName = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                arrayList.add(new OperatorTextMessageEntity(userKey, id, dialogId, text, sendAt, isNew, operatorId, avatarUrl, operatorName));
            }
            return arrayList;
        } finally {
            // Closing in finally frees the cursor even if a lookup throws midway.
            query.close();
        }
    }
}
