/*
 * Reusable Room statement deleting every client_image_message row for one user; user_key is its
 * single bound parameter.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClientImageDeleteStatement extends SharedSQLiteStatement {
    public ClientImageDeleteStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM client_image_message WHERE user_key = ?";
    }
}
