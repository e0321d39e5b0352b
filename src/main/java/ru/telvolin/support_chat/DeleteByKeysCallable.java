/*
 * Runs one shared prepared update-or-delete statement from the DAO, bound to a user key and a
 * message id, inside a transaction, and returns the number of affected rows boxed as an Integer.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteByKeysCallable implements Callable {
    public final ClientMessageDaoImpl database;
    public final String userKey;
    public final String messageId;

    @Override
    public final Object call() {
        // The statement comes from the DAO's acquire/release pool, so the outer finally must
        // release it even when the transaction throws.
        SupportSQLiteStatement statement = database.updateStatusStatement.acquire();
        statement.bindString(1, userKey);
        statement.bindString(2, messageId);
        Integer integer;
        try {
            database.database.beginTransaction();
            try {
                integer = statement.executeUpdateDelete();
                database.database.setTransactionSuccessful();
            } finally {
                // If executeUpdateDelete throws, the success flag was never set, so ending the
                // transaction rolls the change back.
                database.database.endTransaction();
            }
        } finally {
            database.updateStatusStatement.release(statement);
        }
        return integer;
    }

    public DeleteByKeysCallable(ClientMessageDaoImpl dao, String userKey, String messageId) {
        this.database = dao;
        this.userKey = userKey;
        this.messageId = messageId;
    }
}
