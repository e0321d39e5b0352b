/*
 * Inserts one entity through the owner's insert adapter inside a transaction and returns the new
 * row id boxed as a Long, as a Callable.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertAndReturnIdTask implements Callable {
    public final SourceTypeDaoImpl owner;
    public final ServiceEntity entity;

    public InsertAndReturnIdTask(SourceTypeDaoImpl sourceTypeDaoImpl, ServiceEntity serviceEntity) {
        this.owner = sourceTypeDaoImpl;
        this.entity = serviceEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.owner.database.beginTransaction();
        try {
            // If the insert throws, success is never marked, so endTransaction in the finally
            // rolls it back and the exception reaches the caller.
            Long valueOf = Long.valueOf(this.owner.insertAdapter.insertAndReturnId(this.entity));
            this.owner.database.setTransactionSuccessful();
            return valueOf;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
