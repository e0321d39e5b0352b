/*
 * Callable that runs one prepared Room query and maps its first row, if any, to a DialogEntity.
 * The operator columns become an OperatorEntity or null. It returns null when the query yields no
 * rows. The cursor is closed and the query released in every case, including when mapping throws.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class DialogFetcher implements Callable {
    public final SurveyDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public DialogFetcher(SurveyDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        DialogEntity dialogEntity;
        OperatorEntity operatorEntity;
        RoomDatabase db = this.dao.database;
        Cursor query = DBUtil.query(db, this.statement, false, null);
        try {
            // Each column is located by name; a result set missing any of these seven columns
            // throws here, before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "user_key");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "start_at");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "is_closed");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "is_valuated");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "photo_url");
            // Only the first row is mapped; any further rows are ignored.
            if (query.moveToFirst()) {
                // user_key, id and start_at are read without null checks, unlike the two operator
                // columns below.
                String string = query.getString(columnIndexOrThrow);
                String string2 = query.getString(columnIndexOrThrow2);
                long j = query.getLong(columnIndexOrThrow3);
                // Booleans are stored as integers, and any nonzero value reads as true, so 1 and 2
                // both give true.
                boolean z = query.getInt(columnIndexOrThrow4) != 0;
                boolean z2 = query.getInt(columnIndexOrThrow5) != 0;
                // The operator is null only when both name and photo_url are NULL. A row with name
                // "Anna" and a NULL photo_url gives an OperatorEntity whose photoUrl is null.
                if (query.isNull(columnIndexOrThrow6) && query.isNull(columnIndexOrThrow7)) {
                    operatorEntity = null;
                    dialogEntity = new DialogEntity(string, string2, j, z, z2, operatorEntity);
                } else {
                    operatorEntity = new OperatorEntity(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                    dialogEntity = new DialogEntity(string, string2, j, z, z2, operatorEntity);
                }
            } else {
                dialogEntity = null;
            }
            return dialogEntity;
        } finally {
            // Closing the cursor and then releasing the query happen even when a column lookup or
            // read throws.
            query.close();
            this.statement.release();
        }
    }
}
