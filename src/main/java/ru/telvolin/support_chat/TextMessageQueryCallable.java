/*
 * Runs a prepared Room query on the ChatDatabaseDao's database and builds one BotTextMessageEntity
 * per row, keeping cursor order. The query is released in finalize, not after call, so the same
 * query serves repeated calls.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TextMessageQueryCallable implements Callable {
    public final ChatDatabaseDao dao;
    public final RoomSQLiteQuery query;

    public TextMessageQueryCallable(ChatDatabaseDao chatDatabaseDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = chatDatabaseDao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        // No cursor copy and no cancellation signal are requested.
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Columns are resolved by name once; a missing one, such as index or payload_id, makes
            // the lookup throw instead of reading a wrong position.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "index");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "user_key");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "payload_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "dialog_id");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "text");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "send_at");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "is_new");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "bot_id");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "bot_name");
            // Presized to the row count; no rows gives an empty list.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                int index = query.getInt(columnIndexOrThrow);
                String userKey = query.getString(columnIndexOrThrow2);
                String payloadId = query.getString(columnIndexOrThrow3);
                // Only dialog_id and the three bot columns are checked for SQL NULL; index,
                // user_key, payload_id, text and send_at are read as present values.
                String dialogId = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String text = query.getString(columnIndexOrThrow5);
                long sendAt = query.getLong(columnIndexOrThrow6);
                // Any nonzero is_new reads as true.
                boolean isNew = query.getInt(columnIndexOrThrow7) != 0;
                String botId = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                String avatarUrl = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                String botName = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                arrayList.add(new BotTextMessageEntity(index, userKey, payloadId, dialogId, text, sendAt, isNew, botId, avatarUrl, botName));
            }
            return arrayList;
        } finally {
            // The cursor closes even when a lookup throws mid-read.
            query.close();
        }
    }
}
