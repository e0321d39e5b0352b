/*
 * Groups a Room database with the prepared insert, mark-read and delete helpers, which tasks such
 * as DeleteByKeyTask and LoadMessageTask reach through the public fields.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class ChatDatabaseDao implements ChatEventMarker {
    public final RoomDatabase database;
    public final BotTextMessageInsertAdapter insertionAdapter;
    public final BotMessageMarkReadStatement updateAdapter;
    public final BotMessageDeleteStatement clearStatement;

    /**
     * Every helper is built against the same database, so their statements share its connection
     * and transactions.
     */
    public ChatDatabaseDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new BotTextMessageInsertAdapter(roomDatabase);
        new BotTextMessageUpdateAdapter(roomDatabase);
        this.updateAdapter = new BotMessageMarkReadStatement(roomDatabase);
        this.clearStatement = new BotMessageDeleteStatement(roomDatabase);
    }
}
