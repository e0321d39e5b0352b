/*
 * Reusable Room statement deleting all survey rows for one user; user_key is bound as its only
 * parameter.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SurveyDeleteByUserStatement extends SharedSQLiteStatement {
    public SurveyDeleteByUserStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM survey WHERE user_key = ?";
    }
}
