/*
 * Deletes one error entity through the DAO's deletion adapter inside a transaction and returns
 * Unit.
 */
package ru.telvolin.analytics.sdk;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class HandleErrorEventCallable implements Callable {
    public final EventDao dao;
    public final ErrorEntity entity;

    public HandleErrorEventCallable(EventDao eventDao, ErrorEntity errorEntity) {
        this.dao = eventDao;
        this.entity = errorEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        EventDao eventDao = this.dao;
        eventDao.__db.beginTransaction();
        try {
            // The deletion adapter matches the row by the entity's primary key; if it throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back.
            eventDao.__deletionAdapterOfErrorEntity.handle(this.entity);
            eventDao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            eventDao.__db.endTransaction();
        }
    }
}
