/*
 * Lets the single-row insert act as a unit: if insertAndReturnId throws, the success flag is never
 * set and the finally block rolls the transaction back.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

/**
 * Inserts one ButtonRecord via insertAdapter in a transaction and returns its row id.
 */
public final class InsertClientTextMessageCallable implements Callable {
    public final ChatDatabase dao;
    public final ButtonRecord entity;

    public InsertClientTextMessageCallable(ChatDatabase chatDatabase, ButtonRecord buttonRecord) {
        this.dao = chatDatabase;
        this.entity = buttonRecord;
    }

    @Override
    public final Object call() {
        ChatDatabase chatDatabase = this.dao;
        chatDatabase.database.beginTransaction();
        try {
            Long insertAndReturnId = chatDatabase.insertAdapter.insertAndReturnId(this.entity);
            chatDatabase.database.setTransactionSuccessful();
            // The id is computed after the success flag is set, and endTransaction in finally
            // commits before the caller receives it.
            return insertAndReturnId;
        } finally {
            chatDatabase.database.endTransaction();
        }
    }
}
