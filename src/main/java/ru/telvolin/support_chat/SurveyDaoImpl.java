/*
 * Room data-access object for dialog rows, holding two adapters and a DeleteDialogStatement, all
 * on the same database.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class SurveyDaoImpl implements MarkerInterface {
    public final RoomDatabase database;
    public final DeleteDialogStatement clearStatement;
    public final DialogDeleteAdapter deleteAdapter;
    public final DialogInsertAdapter insertAdapter;

    /**
     * HandleInTransactionCallable uses this object's database and deleteAdapter fields to run its
     * transaction.
     */
    public SurveyDaoImpl(RoomDatabase database2) {
        this.database = database2;
        this.insertAdapter = new DialogInsertAdapter(database2);
        this.deleteAdapter = new DialogDeleteAdapter(database2);
        new CloseDialogStatement(database2);
        new CloseUserDialogsStatement(database2);
        this.clearStatement = new DeleteDialogStatement(database2);
    }
}
