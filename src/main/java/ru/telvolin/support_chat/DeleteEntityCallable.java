/*
 * Callable that applies the update adapter of a ChatDatabase to one ButtonRecord inside a
 * transaction and returns the number of rows changed as an Integer.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class DeleteEntityCallable implements Callable {
    public final ChatDatabase dao;
    public final ButtonRecord entity;

    public DeleteEntityCallable(ChatDatabase chatDatabase, ButtonRecord buttonRecord) {
        this.dao = chatDatabase;
        this.entity = buttonRecord;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            // handle returns 0 when no row matches the record; the transaction still commits.
            int handle = this.dao.updateAdapter.handle(this.entity);
            this.dao.database.setTransactionSuccessful();
            return Integer.valueOf(handle);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
