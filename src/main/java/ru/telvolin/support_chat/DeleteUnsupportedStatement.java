/*
 * Reusable Room statement deleting every row in unsupported for the user_key bound as its single
 * argument.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteUnsupportedStatement extends SharedSQLiteStatement {
    public DeleteUnsupportedStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM unsupported WHERE user_key = ?";
    }
}
