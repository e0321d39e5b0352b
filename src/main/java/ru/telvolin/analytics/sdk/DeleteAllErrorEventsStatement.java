/*
 * Room shared statement that empties the error_events table, reused by acquiring it, executing it
 * and releasing it again.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteAllErrorEventsStatement extends SharedSQLiteStatement {
    public DeleteAllErrorEventsStatement(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // There is no WHERE clause, so every row is removed.
        return "DELETE FROM error_events";
    }
}
