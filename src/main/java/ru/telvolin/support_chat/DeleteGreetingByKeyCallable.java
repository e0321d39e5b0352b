/*
 * Callable that runs the DAO's deleteByUserKeyStatement with the user key bound at position 1,
 * inside a transaction, and returns Unit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteGreetingByKeyCallable implements Callable {
    public final ChatMessageDaoImpl database;
    public final String userKey;

    public DeleteGreetingByKeyCallable(ChatMessageDaoImpl messageDaoImpl, String str) {
        this.database = messageDaoImpl;
        this.userKey = str;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.database.deleteByUserKeyStatement.acquire();
        statement.bindString(1, this.userKey);
        try {
            this.database.database.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped, so endTransaction rolls the
                // change back and the exception propagates.
                statement.executeUpdateDelete();
                this.database.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.database.endTransaction();
            }
        } finally {
            // The release sits in the outer finally so the pooled statement is returned on both
            // success and failure.
            this.database.deleteByUserKeyStatement.release(statement);
        }
    }
}
