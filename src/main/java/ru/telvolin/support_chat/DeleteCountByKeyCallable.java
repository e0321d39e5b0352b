/*
 * Runs ChatDatabase's deleteStatement for one key in a transaction and hands back the affected-row
 * count, boxed as Integer, instead of Unit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteCountByKeyCallable implements Callable {
    public final ChatDatabase database;
    public final String key;

    public DeleteCountByKeyCallable(ChatDatabase chatDatabase, String str) {
        this.database = chatDatabase;
        this.key = str;
    }

    // Returns the number of affected rows.
    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement acquire = this.database.deleteStatement.acquire();
        acquire.bindString(1, this.key);
        try {
            this.database.database.beginTransaction();
            try {
                // executeUpdateDelete yields the changed-row count: for example, if three rows
                // match the key, the call returns 3. The count is captured before commit so that
                // it can be returned after the transaction closes.
                Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                this.database.database.setTransactionSuccessful();
                return valueOf;
            } finally {
                this.database.database.endTransaction();
            }
        } finally {
            // Released even on failure, so the shared statement can be acquired again by the next
            // call.
            this.database.deleteStatement.release(acquire);
        }
    }
}
