/*
 * Reusable Room statement removing all bot_text_message rows that belong to one user, with
 * user_key as the only bound parameter.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BotMessageDeleteStatement extends SharedSQLiteStatement {
    public BotMessageDeleteStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM bot_text_message WHERE user_key = ?";
    }
}
