/*
 * Reusable Room statement setting progress on one client image message; bind progress, then
 * user_key, then id.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateImageProgressStatement extends SharedSQLiteStatement {
    public UpdateImageProgressStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE client_image_message SET progress = ? WHERE user_key = ? AND id = ?";
    }
}
