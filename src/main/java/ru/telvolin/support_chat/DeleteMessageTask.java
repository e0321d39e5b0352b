/*
 * Deletes the rows matching one id through the owner's delete statement inside a transaction and
 * returns Unit, as a Callable.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteMessageTask implements Callable {
    public final DialogDao owner;
    public final String id;

    public DeleteMessageTask(DialogDao dialogDao, String str) {
        this.owner = dialogDao;
        this.id = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement acquire = this.owner.deleteDao.acquire();
        // The id fills placeholder 1 of the prepared delete.
        acquire.bindString(1, this.id);
        try {
            this.owner.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.owner.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Ending the transaction without a success mark, as happens when the delete
                // throws, rolls it back.
                this.owner.database.endTransaction();
            }
        } finally {
            // Release happens in the outer finally, so the statement is always handed back.
            this.owner.deleteDao.release(acquire);
        }
    }
}
