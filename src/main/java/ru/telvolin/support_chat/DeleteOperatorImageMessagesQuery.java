/*
 * Reusable Room statement that deletes every operator_image_message row whose user_key equals the
 * single parameter bound at index 1.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOperatorImageMessagesQuery extends SharedSQLiteStatement {
    public DeleteOperatorImageMessagesQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM operator_image_message WHERE user_key = ?";
    }
}
