/*
 * Runs one update of a ClientFileMessageEntity through the DAO's update adapter inside a database
 * transaction, and returns the count of affected rows as an Integer.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class HandleTransactionCallable implements Callable {
    public final ChatMessageDaoImpl database;
    public final ClientFileMessageEntity entity;

    public HandleTransactionCallable(ChatMessageDaoImpl clientFileMessageDaoImpl, ClientFileMessageEntity clientFileMessageEntity) {
        this.database = clientFileMessageDaoImpl;
        this.entity = clientFileMessageEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.database.database.beginTransaction();
        try {
            int handle = this.database.updateAdapter.handle(this.entity);
            // Reached only if handle did not throw; without this call, endTransaction would roll
            // the update back.
            this.database.database.setTransactionSuccessful();
            return Integer.valueOf(handle);
        } finally {
            // Sits in finally so the transaction is always closed: it commits when marked
            // successful and rolls back otherwise.
            this.database.database.endTransaction();
        }
    }
}
