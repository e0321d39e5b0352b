/*
 * Room shared statement that sets is_new to 0 for the survey row matching both id and user key;
 * bind the id as parameter 1 and the user key as parameter 2.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetSurveyNotNewStatement extends SharedSQLiteStatement {

    public SetSurveyNotNewStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE survey SET is_new = 0 WHERE id = ? AND user_key = ?";
    }
}
