/*
 * Loads a single survey record together with its answers. Inside one transaction it runs the bound
 * query, gathers the distinct survey ids into a map, passes that map to SurveyDao.loadAnswers,
 * then turns only the first row into a SurveyEntity paired with the map's list for that row's id.
 * The cursor is closed and the query released in the finally block, whether the call succeeds or
 * fails.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DialogWithMessagesCallable implements Callable {
    public final SurveyDao dao;
    public final RoomSQLiteQuery query;

    public DialogWithMessagesCallable(SurveyDao sd, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = sd;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        // One transaction covers both the survey rows and the answers read by loadAnswers, so both
        // reads see the same database state.
        this.dao.database.beginTransaction();
        // Stays null when the query returns no rows.
        MessageRecord result = null;
        try {
            Cursor query = DBUtil.query(this.dao.database, this.query, true, null);
            try {
                // Each lookup throws if its column is missing, so a query lacking any of the nine
                // survey columns fails here, before any row is read.
                int userKeyIndex = CursorUtil.getColumnIndexOrThrow(query, "user_key");
                int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                int questionTypeIndex = CursorUtil.getColumnIndexOrThrow(query, "question_type");
                int questionIndex = CursorUtil.getColumnIndexOrThrow(query, "question");
                int dateEndIndex = CursorUtil.getColumnIndexOrThrow(query, "date_end");
                int questionNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "question_number");
                int questionQuantityIndex = CursorUtil.getColumnIndexOrThrow(query, "question_quantity");
                int sendAtIndex = CursorUtil.getColumnIndexOrThrow(query, "send_at");
                int isNewIndex = CursorUtil.getColumnIndexOrThrow(query, "is_new");
                // Collect the survey ids first so their answers can be loaded before the rows are read.
                ArrayMap arrayMap = new ArrayMap();
                while (query.moveToNext()) {
                    String string = query.getString(idIndex);
                    // Each id gets exactly one list, even when it appears on several rows.
                    if (!arrayMap.containsKey(string)) {
                        arrayMap.put(string, new ArrayList());
                    }
                }
                // Rewinds to before the first row, because the id pass left the cursor past the
                // end.
                query.moveToPosition(-1);
                // Answers are loaded through the same map, and the list read back below for each
                // id comes from it.
                this.dao.loadAnswers(arrayMap);
                // Only the first row is mapped; any further rows are ignored.
                if (query.moveToFirst()) {
                    String userKey = query.getString(userKeyIndex);
                    String id = query.getString(idIndex);
                    SurveyType questionType = SurveyDao.parseType(query.getString(questionTypeIndex));
                    String question = query.getString(questionIndex);
                    String dateEnd = query.getString(dateEndIndex);
                    // Nullable integer columns are checked first, because getInt on a NULL column
                    // would give 0 instead of null.
                    Integer questionNumber = query.isNull(questionNumberIndex) ? null
                            : Integer.valueOf(query.getInt(questionNumberIndex));
                    Integer questionQuantity = query.isNull(questionQuantityIndex) ? null
                            : Integer.valueOf(query.getInt(questionQuantityIndex));
                    long sendAt = query.getLong(sendAtIndex);
                    // is_new is stored as an integer; any non-zero value counts as true.
                    boolean isNew = query.getInt(isNewIndex) != 0;
                    SurveyEntity survey = new SurveyEntity(userKey, id, questionType, question, dateEnd,
                            questionNumber, questionQuantity, sendAt, isNew);
                    // The id is read again to look up this survey's list, e.g. a row with id "s1"
                    // gets arrayMap.get("s1").
                    result = new MessageRecord(survey, (ArrayList) arrayMap.get(query.getString(idIndex)));
                }
                // Reached only when reading succeeded; an exception skips it, so endTransaction
                // rolls the transaction back.
                this.dao.database.setTransactionSuccessful();
            } finally {
                query.close();
                // Hands the pooled query back to Room after the cursor is closed.
                this.query.release();
            }
        } finally {
            this.dao.database.endTransaction();
        }
        return result;
    }
}
