/*
 * Shared Room statement that deletes every system_message row whose user_key equals its only
 * parameter.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SystemMessageDeleteStatement extends SharedSQLiteStatement {
    public SystemMessageDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM system_message WHERE user_key = ?";
    }
}
