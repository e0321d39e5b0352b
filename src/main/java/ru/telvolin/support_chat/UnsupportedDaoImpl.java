/*
 * Room data-access object implementing TokenDaoRef: it creates an insert adapter, an update
 * adapter and a third helper on one database and exposes each as a field.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class UnsupportedDaoImpl implements TokenDaoRef {
    public final RoomDatabase database;
    public final DeleteUnsupportedStatement deleteStatement;
    public final UnsupportedEntityUpdateAdapter updateAdapter;
    public final UnsupportedMessageInsertAdapter insertAdapter;

    public UnsupportedDaoImpl(RoomDatabase database2) {
        this.database = database2;
        this.insertAdapter = new UnsupportedMessageInsertAdapter(database2);
        this.updateAdapter = new UnsupportedEntityUpdateAdapter(database2);
        this.deleteStatement = new DeleteUnsupportedStatement(database2);
    }
}
