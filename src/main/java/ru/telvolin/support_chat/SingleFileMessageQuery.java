/*
 * Runs a Room query and reads at most its first row into a ClientFileMessageEntity, returning null
 * when no row comes back. The status text goes through ChatMessageDaoImpl's conversion. The bound
 * query is released in finally inside call(), so each instance serves a single run.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class SingleFileMessageQuery implements Callable {
    public final ChatMessageDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        RoomDatabase database = this.dao.database;
        RoomSQLiteQuery query = this.query;
        boolean isNewDefault = false;
        String fileUrl = null;
        Object result = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Every column index is resolved before the row check, so a missing column throws even
            // for an empty result.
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
            // Only the first row is read, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                String userKey = cursor.getString(columnIndexOrThrow);
                String id = cursor.getString(columnIndexOrThrow1);
                String dialogId = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                // A NULL file_url leaves fileUrl null, and the entity then receives that null;
                // dialog_id is handled the same way.
                if (!cursor.isNull(columnIndexOrThrow3)) {
                    fileUrl = cursor.getString(columnIndexOrThrow3);
                    result = fileUrl;
                }
                String fileName = cursor.getString(columnIndexOrThrow4);
                long fileSize = cursor.getLong(columnIndexOrThrow5);
                long sendAt = cursor.getLong(columnIndexOrThrow6);
                ChatMessageDaoImpl dao = this.dao;
                String statusText = cursor.getString(columnIndexOrThrow7);
                dao.getClass();
                MessageStatus status = ChatMessageDaoImpl.__EnumSwitchMapping_toMessageStatus(statusText);
                int progress = cursor.getInt(columnIndexOrThrow8);
                // Any nonzero is_new gives true; otherwise the false default is kept.
                boolean isNew = cursor.getInt(columnIndexOrThrow9) != 0 ? true : isNewDefault;
                // result is replaced by the entity here, so a row always returns the entity and no
                // row returns null.
                result = new ClientFileMessageEntity(userKey, id, dialogId, fileUrl, fileName, fileSize, sendAt, status, progress, isNew);
            }
        } finally {
            // Closing the cursor and releasing the query both run even when reading throws.
            cursor.close();
            this.query.release();
        }
        return result;
    }

    public SingleFileMessageQuery(ChatMessageDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
}
