/*
 * Reusable update that marks every dialog of one user closed without deleting rows.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CloseUserDialogsStatement extends SharedSQLiteStatement {
    public CloseUserDialogsStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Parameter 1 takes the user key.
        return "UPDATE dialog SET is_closed = 1 WHERE user_key = ?";
    }
}
