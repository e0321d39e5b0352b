/*
 * Runs one prepared RoomSQLiteQuery on the UnsupportedDaoImpl's database and maps each result row
 * to an UnsupportedEntity, returning them in cursor order. The query object is kept across calls
 * and released only when this callable is finalized.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class OperatorMessagesQuery implements Callable<List<UnsupportedEntity>> {

    public final UnsupportedDaoImpl database;
    public final RoomSQLiteQuery query;

    public OperatorMessagesQuery(UnsupportedDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final List<UnsupportedEntity> call() {
        // maybeCopy false reads the database cursor directly, and the null signal means the query
        // cannot be cancelled.
        Cursor cursor = DBUtil.query(database.database, query, false, null);
        try {
            // Columns are found by name, so their order in the SELECT does not matter; a missing
            // column throws IllegalArgumentException.
            int userKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dialogIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dialog_id");
            int sendAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "send_at");
            // Sized from getCount; an empty result yields an empty list, never null.
            List<UnsupportedEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only dialog_id is checked for NULL; the other columns are read as they are.
                result.add(new UnsupportedEntity(cursor.getString(userKeyIndex), cursor.getString(idIndex),
                        cursor.isNull(dialogIdIndex) ? null : cursor.getString(dialogIdIndex), cursor.getLong(sendAtIndex)));
            }
            return result;
        } finally {
            // Closed in finally, so the cursor is released even when mapping throws.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
