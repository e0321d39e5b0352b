/*
 * Applies the UnsupportedDaoImpl's update adapter to one UnsupportedEntity in a transaction and
 * returns the affected row count boxed as an Integer.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class UpdateUnsupportedMessageCallable implements Callable {
    public final UnsupportedDaoImpl dao;
    public final UnsupportedEntity entity;

    @Override
    public final Object call() {
        UnsupportedDaoImpl answerDaoProvider = this.dao;
        answerDaoProvider.database.beginTransaction();
        try {
            // handle yields the number of rows changed, so 0 means no stored row matched the
            // entity's key.
            int handle = answerDaoProvider.updateAdapter.handle(this.entity);
            answerDaoProvider.database.setTransactionSuccessful();
            return Integer.valueOf(handle);
        } finally {
            answerDaoProvider.database.endTransaction();
        }
    }

    public UpdateUnsupportedMessageCallable(UnsupportedDaoImpl answerDaoProvider, UnsupportedEntity unsupportedEntity) {
        this.dao = answerDaoProvider;
        this.entity = unsupportedEntity;
    }
}
