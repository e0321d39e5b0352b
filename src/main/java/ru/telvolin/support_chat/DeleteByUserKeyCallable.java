/*
 * Clears the rows for one user key through ChatDao's clearStatement inside a transaction and
 * returns Unit. The statement comes from ChatDao, so it is shared with that DAO.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByUserKeyCallable implements Callable {
    public final ChatDao database;
    public final String userKey;

    public DeleteByUserKeyCallable(ChatDao chatDao, String str) {
        this.database = chatDao;
        this.userKey = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement acquire = this.database.clearStatement.acquire();
        // The single parameter is bound at index 1 before the transaction opens.
        acquire.bindString(1, this.userKey);
        try {
            this.database.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Success is flagged only after the delete returns, so any exception leads
                // endTransaction to roll back.
                this.database.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.database.endTransaction();
            }
        } finally {
            // The outer finally guarantees the shared statement is given back even on failure.
            this.database.clearStatement.release(acquire);
        }
    }
}
