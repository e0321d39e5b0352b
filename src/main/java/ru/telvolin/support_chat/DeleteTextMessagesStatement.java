/*
 * Reusable Room statement deleting the client text messages of the user_key bound as its only
 * argument, except rows whose status is NOT_DELIVERED.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteTextMessagesStatement extends SharedSQLiteStatement {
    public DeleteTextMessagesStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM client_text_message WHERE user_key = ? AND status != 'NOT_DELIVERED'";
    }
}
