/*
 * Runs the provider's shared deleteStatement for one item inside a transaction, binding userKey as
 * argument 1 and itemId as argument 2, and returns Unit. The acquired statement is released in the
 * outer finally, so it goes back to the shared statement even when the transaction fails.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MarkSystemMessageReadCallable implements Callable {

    public final SurveyDaoProvider dao;

    public final String userKey;

    public final String itemId;

    public MarkSystemMessageReadCallable(SurveyDaoProvider dao, String userKey, String itemId) {
        this.dao = dao;
        this.userKey = userKey;
        this.itemId = itemId;
    }

    @Override
    public final Object call() {
        // Binding happens before the transaction starts; only the execution runs inside it.
        SupportSQLiteStatement acquiredStmt = dao.deleteStatement.acquire();
        acquiredStmt.bindString(1, userKey);
        acquiredStmt.bindString(2, itemId);
        try {
            this.dao.database.beginTransaction();
            try {
                acquiredStmt.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            dao.deleteStatement.release(acquiredStmt);
        }
    }
}
