/*
 * Executes the DAO's shared statement for one bound key inside a transaction and returns how many
 * rows it changed, boxed as an Integer.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteClientImagesExceptNotDeliveredCallable implements Callable {
    public final ClientMessageDaoImpl database;
    public final String key;

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = database.markReadStatement.acquire();
        statement.bindString(1, key);
        Integer integer;
        try {
            database.database.beginTransaction();
            try {
                integer = statement.executeUpdateDelete();
                database.database.setTransactionSuccessful();
            } finally {
                // If executeUpdateDelete throws, the success flag is never set, so this rolls the
                // change back, and the exception propagates after the statement is released.
                database.database.endTransaction();
            }
        } finally {
            database.markReadStatement.release(statement);
        }
        return integer;
    }

    public DeleteClientImagesExceptNotDeliveredCallable(ClientMessageDaoImpl dao, String key) {
        this.database = dao;
        this.key = key;
    }
}
