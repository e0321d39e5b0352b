/*
 * Callable that runs the DAO's shared deleteAllStatement with an index, a user key and a payload
 * id bound at positions 1 to 3, inside a transaction, and returns Unit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateButtonByKeysCallable implements Callable {
    public final ChatMessageDaoImpl dao;
    public final int index;
    public final String userKey;
    public final String payloadId;

    public UpdateButtonByKeysCallable(ChatMessageDaoImpl messageDaoImpl, int index, String userKey, String payloadId) {
        this.dao = messageDaoImpl;
        this.index = index;
        this.userKey = userKey;
        this.payloadId = payloadId;
    }

    @Override
    public final Object call() {
        // The binding order must match the order of that statement's placeholders.
        SupportSQLiteStatement statement = this.dao.deleteAllStatement.acquire();
        statement.bindLong(1, this.index);
        statement.bindString(2, this.userKey);
        statement.bindString(3, this.payloadId);
        // Nested finally blocks end the transaction before releasing the statement. Both run even
        // when executeUpdateDelete throws, and in that case the change is rolled back.
        try {
            this.dao.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.dao.database.endTransaction();
            }
        } finally {
            this.dao.deleteAllStatement.release(statement);
        }
    }
}
