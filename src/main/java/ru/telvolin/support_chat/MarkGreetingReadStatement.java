/*
 * Shared statement that sets is_new to 0 on the greeting row for an id at position 1 and a user
 * key at position 2.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkGreetingReadStatement extends SharedSQLiteStatement {
    public MarkGreetingReadStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE greeting SET is_new = 0 WHERE id = ? AND user_key = ?";
    }
}
