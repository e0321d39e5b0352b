/*
 * Runs ClientMessageDaoImpl's updateStatusWithUrlStatement with an int and two strings inside one
 * transaction and returns Unit. The acquire, bind, execute and release order keeps the shared
 * statement usable by the next call.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateByIdAndKeysCallable implements Callable {
    public final ClientMessageDaoImpl database;
    public final int rowId;
    public final String firstKey;
    public final String secondKey;

    public UpdateByIdAndKeysCallable(ClientMessageDaoImpl clientMessageDaoImpl, int i, String str, String str2) {
        this.database = clientMessageDaoImpl;
        this.rowId = i;
        this.firstKey = str;
        this.secondKey = str2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement acquire = this.database.updateStatusWithUrlStatement.acquire();
        // The int rowId widens to a long for bindLong at index 1, and firstKey and secondKey
        // follow at indexes 2 and 3. This order must match the statement's placeholders.
        acquire.bindLong(1, this.rowId);
        acquire.bindString(2, this.firstKey);
        acquire.bindString(3, this.secondKey);
        try {
            this.database.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Committing only after executeUpdateDelete returns means a throwing update is
                // rolled back by endTransaction.
                this.database.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.database.endTransaction();
            }
        } finally {
            // Released in the outer finally so that even a failed transaction returns the
            // statement to its pool.
            this.database.updateStatusWithUrlStatement.release(acquire);
        }
    }
}
