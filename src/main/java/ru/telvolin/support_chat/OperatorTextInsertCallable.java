/*
 * Inserts one OperatorTextMessageEntity through the owning ChatDaoProvider's insertAdapter within
 * a Room transaction and returns its new row id.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class OperatorTextInsertCallable implements Callable<Long> {
    public final OperatorTextMessageEntity entity;
    public final ChatDaoProvider owner;

    public OperatorTextInsertCallable(ChatDaoProvider chatDaoProvider, OperatorTextMessageEntity operatorTextMessageEntity) {
        this.owner = chatDaoProvider;
        this.entity = operatorTextMessageEntity;
    }

    @Override
    public Long call() {
        this.owner.database.beginTransaction();
        try {
            // A thrown insert skips the success mark, so endTransaction in finally rolls back and
            // the exception reaches the caller instead of an id.
            long insertAndReturnId = this.owner.insertAdapter.insertAndReturnId(this.entity);
            this.owner.database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
