/*
 * Holds the Room database together with insertion, update and deletion helpers constructed against
 * it, so callers reach each stored helper through one object sharing that database.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class DialogDao implements ChatListener {
    public final RoomDatabase database;
    public final OperatorImageMessageInsertionAdapter insertDao;
    public final OperatorImageMessageUpdateAdapter updateDao;
    public final DeleteOperatorImageMessagesQuery deleteDao;

    public DialogDao(RoomDatabase database) {
        this.database = database;
        insertDao = new OperatorImageMessageInsertionAdapter(database);
        updateDao = new OperatorImageMessageUpdateAdapter(database);
        new MarkOperatorImageReadStatement(database);
        new DeleteOperatorImageMessageStatement(database);
        deleteDao = new DeleteOperatorImageMessagesQuery(database);
    }
}
