/*
 * Shared statement that clears the is_new flag on buttons rows; bind the payload id at position 1
 * and the user key at position 2.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkButtonReadStatement extends SharedSQLiteStatement {
    public MarkButtonReadStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE buttons SET is_new = 0 WHERE payload_id = ? AND user_key = ?";
    }
}
