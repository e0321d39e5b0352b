package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Removes all dialog rows of one user, whereas CloseUserDialogsStatement only flags them.
 */
public final class DeleteDialogStatement extends SharedSQLiteStatement {
    public DeleteDialogStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM dialog WHERE user_key = ?";
    }
}
