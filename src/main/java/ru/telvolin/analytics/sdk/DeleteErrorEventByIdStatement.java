/*
 * Room shared statement that deletes one error_events row by id; its single placeholder must be
 * bound, as index 1, before each execution.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

public final class DeleteErrorEventByIdStatement extends SharedSQLiteStatement {
    public DeleteErrorEventByIdStatement(AnalyticsDatabase analyticsDatabase) {
        super(analyticsDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM error_events WHERE id =?";
    }
}
