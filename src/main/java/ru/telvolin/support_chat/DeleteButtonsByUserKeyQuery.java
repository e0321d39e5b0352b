/*
 * Reusable Room statement that deletes every buttons row whose user_key equals the one parameter,
 * which callers bind at index 1.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteButtonsByUserKeyQuery extends SharedSQLiteStatement {
    public DeleteButtonsByUserKeyQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM buttons WHERE user_key = ?";
    }
}
