/*
 * Executes the UnsupportedDaoImpl's shared deleteStatement with one bound user key inside a
 * transaction, returning Unit after commit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteUnsupportedByUserKeyCallable implements Callable {
    public final UnsupportedDaoImpl dao;
    public final String key;

    public DeleteUnsupportedByUserKeyCallable(UnsupportedDaoImpl answerDaoProvider, String str) {
        this.dao = answerDaoProvider;
        this.key = str;
    }

    @Override
    public final Object call() {
        UnsupportedDaoImpl answerDaoProvider = this.dao;
        // The statement is the DAO's reused instance; release in the outer finally returns it
        // whether or not the update succeeds.
        SupportSQLiteStatement statement = answerDaoProvider.deleteStatement.acquire();
        statement.bindString(1, this.key);
        try {
            answerDaoProvider.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Reached only if executeUpdateDelete did not throw; otherwise endTransaction
                // discards the change.
                answerDaoProvider.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                answerDaoProvider.database.endTransaction();
            }
        } finally {
            answerDaoProvider.deleteStatement.release(statement);
        }
    }
}
