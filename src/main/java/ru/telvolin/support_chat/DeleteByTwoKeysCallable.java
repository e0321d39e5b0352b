/*
 * Runs ChatMessageDaoImpl's markReadStatement for a key and a value inside one transaction and
 * returns Unit, ignoring how many rows were affected.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByTwoKeysCallable implements Callable {
    public final ChatMessageDaoImpl database;
    public final String key;
    public final String value;

    public DeleteByTwoKeysCallable(ChatMessageDaoImpl chatMessageDaoImpl, String str, String str2) {
        this.database = chatMessageDaoImpl;
        this.key = str;
        this.value = str2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement acquire = this.database.markReadStatement.acquire();
        // key goes to placeholder 1 and value to placeholder 2, matching the order the shared
        // statement expects.
        acquire.bindString(1, this.key);
        acquire.bindString(2, this.value);
        try {
            this.database.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Committing only after executeUpdateDelete returns means a failed write leaves
                // the table unchanged.
                this.database.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.database.endTransaction();
            }
        } finally {
            // Releasing in the outer finally keeps the pooled statement available even if the
            // transaction itself threw.
            this.database.markReadStatement.release(acquire);
        }
    }
}
