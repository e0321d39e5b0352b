/*
 * Shared Room statement that deletes the appeal rows matching both a user key and an id; bind the
 * user key at position 1 and the id at position 2.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAppealByUserKeyAndIdStatement extends SharedSQLiteStatement {
    public DeleteAppealByUserKeyAndIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM appeal WHERE user_key = ? AND id = ?";
    }
}
