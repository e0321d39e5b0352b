/*
 * Inserts one UnsupportedEntity through the DAO's insert adapter inside a transaction and returns
 * the new row id, boxed to Long because call returns Object; a failing insert rolls back.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertUnsupportedMessageCallable implements Callable {

    public final UnsupportedDaoImpl dao;

    public final UnsupportedEntity entity;

    public InsertUnsupportedMessageCallable(UnsupportedDaoImpl dao, UnsupportedEntity entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            final long newRowId = this.dao.insertAdapter.insertAndReturnId(this.entity);
            this.dao.database.setTransactionSuccessful();
            return newRowId;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
