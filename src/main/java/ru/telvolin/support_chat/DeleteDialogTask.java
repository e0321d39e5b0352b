/*
 * Deletes the rows for one user id through the owner's delete adapter inside a transaction and
 * returns Unit, as a Callable.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteDialogTask implements Callable {
    public final ChatDaoProvider owner;
    public final String userId;

    public DeleteDialogTask(ChatDaoProvider chatDaoProvider, String str) {
        this.owner = chatDaoProvider;
        this.userId = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement acquire = this.owner.deleteAdapter.acquire();
        // The user id is bound to the first placeholder before the transaction opens.
        acquire.bindString(1, this.userId);
        try {
            this.owner.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.owner.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // A failing executeUpdateDelete skips setTransactionSuccessful, so ending the
                // transaction here discards the delete.
                this.owner.database.endTransaction();
            }
        } finally {
            // Released in the outer finally, so the statement returns to the adapter whether the
            // transaction commits or rolls back.
            this.owner.deleteAdapter.release(acquire);
        }
    }
}
