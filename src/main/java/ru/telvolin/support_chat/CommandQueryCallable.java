/*
 * Reads command messages from a prepared Room query held alongside a SurveyDaoProvider, whose
 * database field supplies the connection. Each row becomes a CommandMessage, with the stored
 * command_type text mapped back to a CommandType constant. The query is released only in finalize,
 * so call may run repeatedly on the same query object.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import ru.telvolin.support_chat.data.network.dto.CommandType;

public final class CommandQueryCallable implements Callable {
    public final SurveyDaoProvider converter;
    public final RoomSQLiteQuery query;

    public CommandQueryCallable(SurveyDaoProvider surveyDaoProvider, RoomSQLiteQuery roomSQLiteQuery) {
        this.converter = surveyDaoProvider;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() {
        String dialogId;
        // Opens the cursor directly, without copying it into memory and with no cancellation
        // signal.
        Cursor query = DBUtil.query(this.converter.database, this.query, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws instead of yielding -1.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "user_key");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "dialog_id");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "send_at");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "command_type");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "is_new");
            // Presized to the row count, so an empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String userKey = query.getString(columnIndexOrThrow);
                String id = query.getString(columnIndexOrThrow2);
                // Only dialog_id is checked for SQL NULL; the other columns are read directly.
                if (query.isNull(columnIndexOrThrow3)) {
                    dialogId = null;
                } else {
                    dialogId = query.getString(columnIndexOrThrow3);
                }
                long sendAt = query.getLong(columnIndexOrThrow4);
                String commandTypeName = query.getString(columnIndexOrThrow5);
                SurveyDaoProvider surveyDaoProvider = this.converter;
                // These calls only force a NullPointerException if the provider or the stored
                // command name is null.
                surveyDaoProvider.getClass();
                commandTypeName.getClass();
                CommandType commandType;
                // Example: a stored OPERATOR_CONNECTED_TO_THE_CHAT maps to that constant; any text
                // other than it or SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR aborts the whole read
                // with IllegalArgumentException.
                if (!commandTypeName.equals("OPERATOR_CONNECTED_TO_THE_CHAT")) {
                    if (commandTypeName.equals("SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR")) {
                        commandType = CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR;
                    } else {
                        throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(commandTypeName));
                    }
                } else {
                    commandType = CommandType.OPERATOR_CONNECTED_TO_THE_CHAT;
                }
                // is_new is stored as an integer; any nonzero value counts as true.
                boolean isNew = query.getInt(columnIndexOrThrow6) != 0;
                arrayList.add(new CommandMessage(userKey, id, dialogId, sendAt, commandType, isNew));
            }
            return arrayList;
        } finally {
            // The cursor is closed even when a column lookup or the enum mapping throws.
            query.close();
        }
    }
}
