/*
 * Reusable Room update setting is_new to 0 for one operator message; bind id as parameter 1 and
 * user_key as parameter 2.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OperatorMarkReadStatement extends SharedSQLiteStatement {
    public OperatorMarkReadStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "UPDATE operator_text_message SET is_new = 0 WHERE id = ? AND user_key = ?";
    }
}
