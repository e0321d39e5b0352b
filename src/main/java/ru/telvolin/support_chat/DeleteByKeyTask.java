/*
 * Deletes rows matching one key through the owner's clear statement inside a transaction and
 * returns Unit, as a Callable.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByKeyTask implements Callable {
    public final ChatDatabaseDao owner;
    public final String key;

    public DeleteByKeyTask(ChatDatabaseDao owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement acquire = owner.clearStatement.acquire();
        // The key fills the statement's first placeholder before the transaction begins.
        acquire.bindString(1, key);
        try {
            owner.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                owner.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Without setTransactionSuccessful, which is skipped when the delete throws, this
                // rolls the delete back.
                owner.database.endTransaction();
            }
        } finally {
            // Returning the statement in the outer finally lets the adapter reuse it for the next
            // call.
            owner.clearStatement.release(acquire);
        }
    }
}
