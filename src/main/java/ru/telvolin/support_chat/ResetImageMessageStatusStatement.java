/*
 * Reusable Room statement that, for the bound user_key, marks every PENDING or RETRYING client
 * image message as NOT_DELIVERED and sets its progress to 100.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ResetImageMessageStatusStatement extends SharedSQLiteStatement {
    public ResetImageMessageStatusStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE client_image_message SET status = 'NOT_DELIVERED', progress = 100 WHERE user_key = ? AND (status = 'PENDING' OR status = 'RETRYING')";
    }
}
