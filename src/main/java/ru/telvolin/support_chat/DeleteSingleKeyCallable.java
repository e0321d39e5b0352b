/*
 * The statement is acquired and bound before the transaction opens and is released only after the
 * transaction ends. The nested finally blocks end the transaction first and then release, so a
 * pooled statement is not returned while its transaction is still open.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs deleteByUserKeyStatement for one key inside a transaction and returns Unit.
 */
public final class DeleteSingleKeyCallable implements Callable {
    public final ChatDatabase database;
    public final String key;

    public DeleteSingleKeyCallable(ChatDatabase chatDatabase, String str) {
        this.database = chatDatabase;
        this.key = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement acquire = this.database.deleteByUserKeyStatement.acquire();
        // The key fills placeholder 1, the only parameter of deleteByUserKeyStatement.
        acquire.bindString(1, this.key);
        try {
            this.database.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Flagging success is what makes endTransaction commit; if the delete throws, this
                // step is skipped and the change rolls back.
                this.database.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.database.endTransaction();
            }
        } finally {
            // Runs whether the transaction committed or threw, keeping the shared statement
            // reusable.
            this.database.deleteByUserKeyStatement.release(acquire);
        }
    }
}
