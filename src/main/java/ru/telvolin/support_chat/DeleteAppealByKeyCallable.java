/*
 * Callable that runs the shared statement from dao.fileDao with the user key bound, inside a
 * database transaction, and returns Unit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAppealByKeyCallable implements Callable {
    public final ChatDaoHolder dao;
    public final String userKey;

    public DeleteAppealByKeyCallable(ChatDaoHolder chatDaoHolder, String str) {
        this.dao = chatDaoHolder;
        this.userKey = str;
    }

    @Override
    public final Object call() {
        SupportSQLiteStatement statement = this.dao.fileDao.acquire();
        statement.bindString(1, this.userKey);
        // The outer finally returns the statement to its pool even if beginning, running or ending
        // the transaction throws.
        try {
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marks the transaction to commit; if executeUpdateDelete throws, this is skipped
                // and endTransaction rolls back.
                this.dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            this.dao.fileDao.release(statement);
        }
    }
}
