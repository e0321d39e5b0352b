/*
 * Shared Room statement that deletes the operator_image_message row for one user key and id, bound
 * at positions 1 and 2 in that order.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOperatorImageMessageStatement extends SharedSQLiteStatement {
    public DeleteOperatorImageMessageStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM operator_image_message WHERE user_key = ? AND id = ?";
    }
}
