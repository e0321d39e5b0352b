/*
 * Shared statement that marks an operator_image_message row as not new; position 1 takes the id
 * and position 2 the user key.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MarkOperatorImageReadStatement extends SharedSQLiteStatement {
    public MarkOperatorImageReadStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE operator_image_message SET is_new = 0 WHERE id = ? AND user_key = ?";
    }
}
