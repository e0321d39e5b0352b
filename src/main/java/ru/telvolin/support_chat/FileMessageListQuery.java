/*
 * Runs a Room query and turns every result row into a ClientFileMessageEntity, returning them in a
 * list in cursor order. The status column text is converted to a MessageStatus through
 * ChatMessageDaoImpl. The bound query stays held across calls and is released only when this
 * callable is finalized, so call() can run more than once against the same query.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FileMessageListQuery implements Callable {
    public final ChatMessageDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList list;
        try {
            // Column lookups happen once, before the loop, and throw if the result lacks any named
            // column, so the query must select all ten.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "dialog_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "file_url");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "file_size_in_bytes");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "send_at");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
            // The list is sized to the row count, so an empty result yields an empty list, never
            // null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String userKey = cursor.getString(columnIndexOrThrow);
                String id = cursor.getString(columnIndexOrThrow1);
                // Only dialog_id and file_url may be NULL, which becomes a null field; the other
                // columns are read directly.
                String dialogId = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String fileUrl = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String fileName = cursor.getString(columnIndexOrThrow4);
                long fileSize = cursor.getLong(columnIndexOrThrow5);
                long sendAt = cursor.getLong(columnIndexOrThrow6);
                ChatMessageDaoImpl dao = this.dao;
                String statusText = cursor.getString(columnIndexOrThrow7);
                dao.getClass();
                MessageStatus status = ChatMessageDaoImpl.__EnumSwitchMapping_toMessageStatus(statusText);
                int progress = cursor.getInt(columnIndexOrThrow8);
                // is_new is stored as an integer, and any nonzero value means true, so 1 or 2 both
                // give true and 0 gives false.
                boolean isNew = cursor.getInt(columnIndexOrThrow9) != 0;
                list.add(new ClientFileMessageEntity(userKey, id, dialogId, fileUrl, fileName, fileSize, sendAt, status, progress, isNew));
            }
        } finally {
            // Closing in finally frees the cursor even when a column lookup or a status conversion
            // throws.
            cursor.close();
        }
        return list;
    }

    public FileMessageListQuery(ChatMessageDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
