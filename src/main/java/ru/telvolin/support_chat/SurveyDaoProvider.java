/*
 * Room data-access object for system messages: the constructor wires an insert adapter, which also
 * receives this provider, and two more helpers to the same database, exposing all of them as
 * fields.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class SurveyDaoProvider implements UiStateMarker {
    public final RoomDatabase database;
    public final MarkSystemMessageReadQuery deleteStatement;
    public final SystemMessageInsertAdapter insertAdapter;
    public final SystemMessageDeleteStatement clearStatement;

    public SurveyDaoProvider(RoomDatabase database2) {
        this.database = database2;
        this.insertAdapter = new SystemMessageInsertAdapter(this, database2);
        this.deleteStatement = new MarkSystemMessageReadQuery(database2);
        this.clearStatement = new SystemMessageDeleteStatement(database2);
    }
}
