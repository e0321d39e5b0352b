/*
 * Loads every survey row from the bound query as a list of MessageRecord, each pairing a
 * SurveyEntity with its answers. Inside one transaction it first collects the distinct ids, lets
 * SurveyDao.loadAnswers fill the map, then rewinds and builds one record per row. The query is
 * released in finalize rather than after each call, so the same instance can run the query again.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DialogsListCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final SurveyDao dao;

    public DialogsListCallable(SurveyDao sd, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = sd;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            Cursor query2 = DBUtil.query(this.dao.database, this.query, true, null);
            try {
                // Lookups by name throw if the query lacks any of the nine survey columns.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query2, "user_key");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "question_type");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "question");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "date_end");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "question_number");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "question_quantity");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "send_at");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "is_new");
                // Collect the survey ids first so their answers can be loaded before the rows are read.
                ArrayMap arrayMap = new ArrayMap();
                while (query2.moveToNext()) {
                    String string = query2.getString(columnIndexOrThrow2);
                    if (!arrayMap.containsKey(string)) {
                        arrayMap.put(string, new ArrayList());
                    }
                }
                // Rewinds to before the first row so the second loop starts at the first row
                // again.
                query2.moveToPosition(-1);
                this.dao.loadAnswers(arrayMap);
                // Sized to the row count; an empty result yields an empty list, not null.
                ArrayList arrayList = new ArrayList(query2.getCount());
                while (query2.moveToNext()) {
                    String string3 = query2.getString(columnIndexOrThrow);
                    String string4 = query2.getString(columnIndexOrThrow2);
                    String string5 = query2.getString(columnIndexOrThrow3);
                    // Null number columns stay null, is_new is true for any non-zero value, and
                    // the answers list is found by the row's id, so two rows with id "a" share one
                    // list object.
                    arrayList.add(new MessageRecord(new SurveyEntity(string3, string4, SurveyDao.parseType(string5), query2.getString(columnIndexOrThrow4), query2.getString(columnIndexOrThrow5), query2.isNull(columnIndexOrThrow6) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow6)), query2.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(query2.getInt(columnIndexOrThrow7)), query2.getLong(columnIndexOrThrow8), query2.getInt(columnIndexOrThrow9) != 0), (ArrayList) arrayMap.get(query2.getString(columnIndexOrThrow2))));
                }
                // Set only after every row is mapped; an exception leaves it unset, so
                // endTransaction rolls back.
                this.dao.database.setTransactionSuccessful();
                return arrayList;
            } finally {
                query2.close();
            }
        } finally {
            this.dao.database.endTransaction();
        }
    }

    @Override
    public final void finalize() {
        // Returns the pooled query to Room when the garbage collector finalizes this callable.
        this.query.release();
    }
}
