/*
 * Inserts one ClientImageMessageEntity through the owning ClientMessageDaoImpl's insertAdapter
 * inside a Room transaction and returns the generated id as a Long.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class MessageInsertCallable implements Callable<Long> {
    public final ClientImageMessageEntity entity;
    public final ClientMessageDaoImpl owner;

    public MessageInsertCallable(ClientMessageDaoImpl clientMessageDaoImpl, ClientImageMessageEntity clientImageMessageEntity) {
        this.owner = clientMessageDaoImpl;
        this.entity = clientImageMessageEntity;
    }

    @Override
    public Long call() {
        // Begin, mark successful and end must stay in this order: endTransaction in finally
        // commits only when the success mark was set, and otherwise rolls the insert back.
        this.owner.database.beginTransaction();
        try {
            long insertAndReturnId = this.owner.insertAdapter.insertAndReturnId(this.entity);
            this.owner.database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
