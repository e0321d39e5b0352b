/*
 * Runs the owner's delete statement inside a database transaction and returns Unit, as a Callable.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearAllTask implements Callable {
    public final SourceTypeDaoImpl owner;

    public ClearAllTask(SourceTypeDaoImpl sourceTypeDaoImpl) {
        this.owner = sourceTypeDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it goes back to the adapter even if the transaction throws.
        SupportSQLiteStatement acquire = this.owner.deleteAdapter.acquire();
        try {
            this.owner.database.beginTransaction();
            try {
                // No argument is bound, so the statement runs exactly as prepared.
                acquire.executeUpdateDelete();
                this.owner.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // If executeUpdateDelete throws, success is never marked, so ending the
                // transaction rolls the delete back.
                this.owner.database.endTransaction();
            }
        } finally {
            this.owner.deleteAdapter.release(acquire);
        }
    }
}
