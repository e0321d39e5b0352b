/*
 * Callable that inserts one OperatorFileMessageEntity through the holder's insertion adapter
 * inside a transaction. It returns the row id the adapter reports for the new row.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertEntityCallable implements Callable {
    public final ChatDaoHolder dao;
    public final OperatorFileMessageEntity entity;

    public InsertEntityCallable(ChatDaoHolder chatDaoHolder, OperatorFileMessageEntity operatorFileMessageEntity) {
        this.dao = chatDaoHolder;
        this.entity = operatorFileMessageEntity;
    }

    @Override
    public Object call() {
        this.dao.database.beginTransaction();
        try {
            // insertAndReturnId gives the SQLite row id of the inserted row as a Long.
            Long insertAndReturnId = this.dao.__insertionAdapterOfOperatorFileMessageEntity.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the insert back.
            this.dao.database.endTransaction();
        }
    }
}
