/*
 * Callable that updates one ClientImageMessageEntity through the DAO's update adapter in a
 * transaction and returns the number of rows changed as an Integer.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class UpdateEntityCallable implements Callable {
    public final ClientMessageDaoImpl dao;
    public final ClientImageMessageEntity entity;

    public UpdateEntityCallable(ClientMessageDaoImpl clientMessageDaoImpl, ClientImageMessageEntity clientImageMessageEntity) {
        this.dao = clientMessageDaoImpl;
        this.entity = clientImageMessageEntity;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            // A result of 0 means no stored row matched the entity; if this throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back.
            int handle = this.dao.updateAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Integer.valueOf(handle);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
