/*
 * Runs the clear statement held by SurveyDaoImpl for one user key inside a transaction, as a
 * Callable that returns Unit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearUserMessagesCall implements Callable<Unit> {
    public final String userKey;
    public final SurveyDaoImpl database;

    public ClearUserMessagesCall(
            SurveyDaoImpl database,
            String userKey
    ) {
        this.database = database;
        this.userKey = userKey;
    }

    @Override
    public final Unit call() {
        // The statement is borrowed from a shared pool and goes back through release in the outer
        // finally, even if the update or the transaction throws.
        final SupportSQLiteStatement _stmt = database.clearStatement.acquire();
        int _argIndex = 1;
        // SQLite parameter indexes start at 1.
        _stmt.bindString(_argIndex, userKey);
        try {
            database.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                // Without this mark, endTransaction rolls the update back.
                database.database.setTransactionSuccessful();
            } finally {
                database.database.endTransaction();
            }
        } finally {
            database.clearStatement.release(_stmt);
        }
        return Unit.INSTANCE;
    }
}
