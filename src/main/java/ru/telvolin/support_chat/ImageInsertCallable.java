/*
 * Inserts one BotTextMessageEntity through the owning ChatDatabaseDao's insertionAdapter in a Room
 * transaction and returns the new row id.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class ImageInsertCallable implements Callable<Long> {
    public final BotTextMessageEntity entity;
    public final ChatDatabaseDao owner;

    public ImageInsertCallable(ChatDatabaseDao chatDatabaseDao, BotTextMessageEntity botTextMessageEntity) {
        this.owner = chatDatabaseDao;
        this.entity = botTextMessageEntity;
    }

    @Override
    public Long call() {
        this.owner.database.beginTransaction();
        try {
            // insertAndReturnId returns the inserted row's id; if it throws, nothing is committed,
            // because endTransaction runs without the success mark.
            long insertAndReturnId = this.owner.insertionAdapter.insertAndReturnId(this.entity);
            this.owner.database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
