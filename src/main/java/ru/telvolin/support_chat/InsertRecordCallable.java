/*
 * Inserts one ClientFileMessageEntity through the ChatMessageDaoImpl's insert adapter inside a
 * transaction and returns the new row id.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertRecordCallable implements Callable<Long> {

    public final ChatMessageDaoImpl database;
    public final ClientFileMessageEntity entry;

    public InsertRecordCallable(ChatMessageDaoImpl database, ClientFileMessageEntity entry) {
        this.database = database;
        this.entry = entry;
    }

    @Override
    public final Long call() {
        database.database.beginTransaction();
        Long pointer;
        try {
            pointer = database.insertAdapter.insertAndReturnId(entry);
            // Without this call, endTransaction in finally rolls the insert back, which is what
            // happens when insertAndReturnId throws.
            database.database.setTransactionSuccessful();
        } finally {
            database.database.endTransaction();
        }
        return pointer;
    }
}
