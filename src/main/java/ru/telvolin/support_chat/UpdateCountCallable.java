/*
 * Runs ChatMessageDaoImpl's updateStatusStatement with two string parameters inside a transaction
 * and returns how many rows changed, instead of Unit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class UpdateCountCallable implements Callable {
    public final ChatMessageDaoImpl database;
    public final String key;
    public final String value;

    public UpdateCountCallable(ChatMessageDaoImpl chatMessageDaoImpl, String str, String str2) {
        this.database = chatMessageDaoImpl;
        this.key = str;
        this.value = str2;
    }

    // Returns the number of affected rows.
    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement acquire = this.database.updateStatusStatement.acquire();
        // key fills placeholder 1 and value fills placeholder 2; this order must match the
        // statement's SQL.
        acquire.bindString(1, this.key);
        acquire.bindString(2, this.value);
        try {
            this.database.database.beginTransaction();
            try {
                // The count comes from executeUpdateDelete: for example, if two rows match, the
                // call returns 2, and 0 means nothing matched. It is boxed before commit and
                // returned after the transaction closes.
                Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                this.database.database.setTransactionSuccessful();
                return valueOf;
            } finally {
                this.database.database.endTransaction();
            }
        } finally {
            // Released even when the update throws, so the shared statement can be acquired again.
            this.database.updateStatusStatement.release(acquire);
        }
    }
}
