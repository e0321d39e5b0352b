/*
 * Accesses survey data in a Room database. The constructor prepares the insert and delete helpers
 * that tasks such as DeleteByKeyWorker reach through the public fields. loadAnswers fills a map
 * from survey id to answer list with a single IN query, splitting maps larger than 999 keys. The
 * two transaction methods run MessageUtil work inside Room's withTransaction, and parseType maps
 * stored text to SurveyType.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SurveyDao implements RequestSender {
    public final RoomDatabase database;
    public final SurveyInsertionAdapter insertionAdapter;
    public final AnswerOptionInsertionAdapter clearStatement;
    public final SurveyDeleteByUserStatement deleteStatement;
    public final AnswerOptionDeleteStatement updateAdapter;

    public SurveyDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The survey insertion adapter also receives this DAO.
        this.insertionAdapter = new SurveyInsertionAdapter(this, roomDatabase);
        this.clearStatement = new AnswerOptionInsertionAdapter(roomDatabase);
        new SetSurveyNotNewStatement(roomDatabase);
        this.deleteStatement = new SurveyDeleteByUserStatement(roomDatabase);
        this.updateAdapter = new AnswerOptionDeleteStatement(roomDatabase);
    }

    public final void loadAnswers(ArrayMap<String, ArrayList<SurveyAnswer>> arrayMap) {
        // An empty map returns at once, so no query with an empty IN list is built.
        if (arrayMap.size() <= 0) {
            return;
        }
        // Large key sets are fetched in chunks
        if (arrayMap.size() > 999) {
            // recursiveFetchArrayMap splits the map into smaller maps and calls loadAnswers on
            // each, so every single query stays at or below 999 bound keys; for example, 2500 keys
            // take at least three queries.
            RelationUtil.recursiveFetchArrayMap(arrayMap, true, tmpMap -> {
                loadAnswers(tmpMap);
                return Unit.INSTANCE;
            });
            return;
        }
        StringBuilder sb = StringUtil.newStringBuilder();
        // The column order fixes the cursor positions read below: 0 id, 1 survey_id, 2 user_key, 3
        // answer_number and 4 description.
        sb.append("SELECT `id`,`survey_id`,`user_key`,`answer_number`,`description` FROM `answer_option` WHERE `survey_id` IN (");
        int size = arrayMap.size();
        // One placeholder per key; for example, three keys give (?,?,?).
        StringUtil.appendPlaceholders(sb, size);
        sb.append(")");
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire(sb.toString(), size + 0);
        int i = 1;
        // Bind positions start at 1 and follow the map's key order, matching the placeholders one
        // for one.
        for (String str : arrayMap.keySet()) {
            roomSQLiteQueryAcquire.bindString(i, str);
            i++;
        }
        Cursor cursorQuery = DBUtil.query(this.database, roomSQLiteQueryAcquire, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursorQuery, "survey_id");
            // If the survey_id column is absent, no lists are filled; the finally still closes the
            // cursor.
            if (columnIndex == -1) {
                return;
            }
            while (cursorQuery.moveToNext()) {
                // Rows whose survey_id has no list in the map are skipped, so only the lists
                // passed in are ever filled.
                ArrayList<SurveyAnswer> arrayList = arrayMap.get(cursorQuery.getString(columnIndex));
                if (arrayList != null) {
                    // The id column may be null and becomes a null Long; the other columns are
                    // read as strings.
                    arrayList.add(new SurveyAnswer(cursorQuery.isNull(0) ? null : Long.valueOf(cursorQuery.getLong(0)), cursorQuery.getString(1), cursorQuery.getString(2), cursorQuery.getString(3), cursorQuery.getString(4)));
                }
            }
        } finally {
            cursorQuery.close();
        }
    }

    /**
     * Runs MessageUtil.runInTransaction for the given string inside Room's withTransaction as a
     * suspending call, so everything it does commits or rolls back together.
     */
    public final Object runInTransaction(String str, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(this.database, continuation1 -> MessageUtil.runInTransaction(this, str, continuation1), continuation);
    }

    /**
     * Runs MessageUtil.runInTransactionFor with the record inside one Room transaction, as a
     * suspending call.
     */
    public final Object runInTransactionFor(MessageRecord messageRecord, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(this.database, continuation1 -> MessageUtil.runInTransactionFor(this, messageRecord, continuation1), continuation);
    }

    public static SurveyType parseType(String input) {
        // Matching is exact and case-sensitive, so "nps" or any other unknown text throws
        // IllegalArgumentException.
        switch (input) {
            case "NPS":
                return SurveyType.NPS;
            case "FCR":
                return SurveyType.FCR;
            case "MESSAGE":
                return SurveyType.MESSAGE;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + input);
        }
    }
}
