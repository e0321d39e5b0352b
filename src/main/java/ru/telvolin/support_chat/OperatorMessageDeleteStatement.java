/*
 * Reusable Room statement deleting every operator_text_message row that belongs to one user;
 * user_key is the only parameter.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class OperatorMessageDeleteStatement extends SharedSQLiteStatement {
    public OperatorMessageDeleteStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM operator_text_message WHERE user_key = ?";
    }
}
