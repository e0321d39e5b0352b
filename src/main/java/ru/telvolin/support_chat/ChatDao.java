/*
 * Wraps a Room database as a ChatEventSink and builds its insert, update and delete helpers once,
 * in the constructor. Only the insertion adapter and the key-delete statement are kept in fields,
 * and callers reach the database through them.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class ChatDao implements ChatEventSink {
    public final RoomDatabase database;
    public final AppealInsertionAdapter insertionAdapter;
    public final DeleteAppealByKeyStatement clearStatement;

    public ChatDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new AppealInsertionAdapter(this, roomDatabase);
        new AppealUpdateAdapter(this, roomDatabase);
        new DeleteAppealByUserKeyAndIdStatement(roomDatabase);
        this.clearStatement = new DeleteAppealByKeyStatement(roomDatabase);
    }
}
