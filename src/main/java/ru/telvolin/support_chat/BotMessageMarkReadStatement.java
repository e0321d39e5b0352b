/*
 * Reusable Room update that clears the is_new flag on one bot message; parameter 1 is payload_id
 * and parameter 2 is user_key.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BotMessageMarkReadStatement extends SharedSQLiteStatement {
    public BotMessageMarkReadStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "UPDATE bot_text_message SET is_new = 0 WHERE payload_id = ? AND user_key = ?";
    }
}
