/*
 * Shared Room statement that deletes every appeal row whose user_key equals the one bound
 * argument; callers acquire it, bind position 1, execute and release it.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAppealByKeyStatement extends SharedSQLiteStatement {
    public DeleteAppealByKeyStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM appeal WHERE user_key = ?";
    }
}
