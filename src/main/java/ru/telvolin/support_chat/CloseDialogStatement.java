/*
 * Reusable Room statement that marks one dialog closed by setting is_closed to 1; bind user_key as
 * argument 1 and the dialog id as argument 2.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CloseDialogStatement extends SharedSQLiteStatement {
    public CloseDialogStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE dialog SET is_closed = 1 WHERE user_key = ? AND id = ?";
    }
}
