/*
 * Inserts one GreetingEntity through GreetingDao's insert adapter in a transaction and returns the
 * new row id as a Long.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertAndReturnIdCallable implements Callable {
    public final GreetingDao database;
    public final GreetingEntity entity;

    public InsertAndReturnIdCallable(GreetingDao greetingDao, GreetingEntity greetingEntity) {
        this.database = greetingDao;
        this.entity = greetingEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.database.database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the insert back.
            Long valueOf = Long.valueOf(this.database.insertDao.insertAndReturnId(this.entity));
            this.database.database.setTransactionSuccessful();
            return valueOf;
        } finally {
            this.database.database.endTransaction();
        }
    }
}
