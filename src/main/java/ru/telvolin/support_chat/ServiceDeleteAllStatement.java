/*
 * Reusable Room statement that empties the service table; it takes no parameters and has no WHERE
 * clause.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ServiceDeleteAllStatement extends SharedSQLiteStatement {
    public ServiceDeleteAllStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM service";
    }
}
