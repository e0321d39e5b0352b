/*
 * Inserts one DialogEntity through the SurveyDaoImpl's insert adapter inside a database
 * transaction and returns the new row id.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

public final class InsertEntryCallable implements Callable<Long> {

    public final SurveyDaoImpl database;
    public final DialogEntity entry;

    public InsertEntryCallable(SurveyDaoImpl database, DialogEntity entry) {
        this.database = database;
        this.entry = entry;
    }

    @Override
    public final Long call() {
        database.database.beginTransaction();
        Long pointer;
        try {
            pointer = database.insertAdapter.insertAndReturnId(entry);
            // Success is marked only after the insert returns; if it throws, endTransaction in
            // finally rolls the transaction back and the exception propagates.
            database.database.setTransactionSuccessful();
        } finally {
            database.database.endTransaction();
        }
        return pointer;
    }
}
