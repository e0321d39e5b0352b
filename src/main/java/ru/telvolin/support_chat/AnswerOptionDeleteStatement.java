/*
 * Reusable Room statement that deletes every answer_option row for one user; user_key is bound as
 * its single parameter.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AnswerOptionDeleteStatement extends SharedSQLiteStatement {
    public AnswerOptionDeleteStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM answer_option WHERE user_key = ?";
    }
}
