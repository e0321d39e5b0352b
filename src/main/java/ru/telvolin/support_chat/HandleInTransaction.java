/*
 * Runs messageDao.handle on one OperatorFileMessageEntity inside a transaction on the holder's
 * database and returns handle's int result boxed as an Integer. If handle throws, the transaction
 * ends without being marked successful, so its changes roll back and the exception reaches the
 * caller.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class HandleInTransaction implements Callable {
    public final ChatDaoHolder database;
    public final OperatorFileMessageEntity request;

    public HandleInTransaction(ChatDaoHolder holder, OperatorFileMessageEntity entity) {
        this.database = holder;
        this.request = entity;
    }

    @Override
    public final Object call() {
        this.database.database.beginTransaction();
        try {
            int handle = this.database.messageDao.handle(this.request);
            this.database.database.setTransactionSuccessful();
            return Integer.valueOf(handle);
        } finally {
            this.database.database.endTransaction();
        }
    }
}
