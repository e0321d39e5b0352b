/*
 * Runs the session store's prepared delete of inactive sessions inside one database transaction,
 * as a Callable whose result is Unit.
 */
package ru.telvolin.analytics.sdk;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteInactiveSessionsCallable implements Callable {
    public final SessionStore dao;

    public DeleteInactiveSessionsCallable(SessionStore sessionStore) {
        this.dao = sessionStore;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        SharedSQLiteStatement sharedSQLiteStatement = this.dao.__preparedStmtOfDeleteInactiveSessions;
        // Acquire borrows the shared compiled statement; the finally block hands it back whether
        // or not the delete succeeds.
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        SessionStore sessionStore = this.dao;
        sessionStore.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Marking success before endTransaction is what commits; if executeUpdateDelete
            // throws, this step is skipped and the transaction rolls back.
            sessionStore.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The transaction is ended before the statement is released.
            sessionStore.__db.endTransaction();
            sharedSQLiteStatement.release(acquire);
        }
    }
}
