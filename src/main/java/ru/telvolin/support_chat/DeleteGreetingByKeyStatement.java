/*
 * Shared Room statement that deletes every greeting row whose user_key equals the argument bound
 * at position 1.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteGreetingByKeyStatement extends SharedSQLiteStatement {
    public DeleteGreetingByKeyStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM greeting WHERE user_key = ?";
    }
}
