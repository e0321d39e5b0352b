/*
 * Holds a Room database and three greeting helpers built on it at construction.
 * MessageSummaryListQuery reads through this object's database field, so the same database serves
 * both its writes and those reads.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class GreetingDao implements ChatSettingsListener {

    public final RoomDatabase database;
    public final GreetingInsertionAdapter insertDao;
    public final MarkGreetingReadStatement updateDao;
    public final DeleteGreetingByKeyStatement deleteDao;

    public GreetingDao(RoomDatabase database) {
        this.database = database;
        this.insertDao = new GreetingInsertionAdapter(database);
        this.updateDao = new MarkGreetingReadStatement(database);
        this.deleteDao = new DeleteGreetingByKeyStatement(database);
    }
}
