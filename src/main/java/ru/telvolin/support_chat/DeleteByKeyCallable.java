/*
 * Deletes the rows for one user key through ClientMessageDaoImpl's shared delete statement, inside
 * a single transaction, and returns Unit as its result.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByKeyCallable implements Callable {
    public final ClientMessageDaoImpl database;
    public final String userKey;

    public DeleteByKeyCallable(ClientMessageDaoImpl clientMessageDaoImpl, String str) {
        this.database = clientMessageDaoImpl;
        this.userKey = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement acquire = this.database.deleteStatement.acquire();
        acquire.bindString(1, this.userKey);
        try {
            this.database.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Marking success before endTransaction commits the delete; if executeUpdateDelete
                // throws, this line is skipped and endTransaction rolls it back.
                this.database.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.database.endTransaction();
            }
        } finally {
            // The outer finally returns the statement to the shared pool even when the transaction
            // fails, so later calls can acquire it again.
            this.database.deleteStatement.release(acquire);
        }
    }
}
