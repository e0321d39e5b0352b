/*
 * Applies the owner's update adapter to one operator text message entity inside a transaction and
 * returns the int from handle boxed as an Integer, as a Callable.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class UpdateCountTask implements Callable {
    public final ChatDaoProvider owner;
    public final OperatorTextMessageEntity entity;

    public UpdateCountTask(ChatDaoProvider chatDaoProvider, OperatorTextMessageEntity operatorTextMessageEntity) {
        this.owner = chatDaoProvider;
        this.entity = operatorTextMessageEntity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.owner.database.beginTransaction();
        try {
            // If handle throws, success is not marked, so endTransaction in the finally rolls the
            // update back and the exception reaches the caller.
            int handle = this.owner.updateAdapter.handle(this.entity);
            this.owner.database.setTransactionSuccessful();
            return Integer.valueOf(handle);
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
