/*
 * Inserts one error entity inside a transaction and returns the new row id boxed as a Long.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

public final class InsertErrorEventCallable implements Callable {
    public final EventDao dao;
    public final ErrorEntity entity;

    public InsertErrorEventCallable(EventDao eventDao, ErrorEntity errorEntity) {
        this.dao = eventDao;
        this.entity = errorEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        EventDao eventDao = this.dao;
        eventDao.__db.beginTransaction();
        try {
            // insertAndReturnId yields SQLite's rowid for the inserted row; an exception here
            // skips setTransactionSuccessful, so the insert is rolled back.
            long insertAndReturnId = eventDao.__insertionAdapterOfErrorEntity.insertAndReturnId(this.entity);
            eventDao.__db.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            eventDao.__db.endTransaction();
        }
    }
}
