/*
 * Inserts a batch of appeal rows through the chat DAO in one transaction, returning Unit for
 * Kotlin callers.
 */
package ru.telvolin.support_chat;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AppealsInsertCallable implements Callable {
    public final ChatDao dao;
    public final List entities;

    public AppealsInsertCallable(ChatDao chatDao, List list) {
        this.dao = chatDao;
        this.entities = list;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.entities);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // If insert throws, the transaction is never marked successful, so ending it here
            // rolls the whole batch back.
            this.dao.database.endTransaction();
        }
    }
}
