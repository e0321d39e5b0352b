/*
 * Runs the DAO's shared clearStatement for one user key inside a transaction and returns Unit once
 * it commits.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteSystemMessagesByUserKeyCallable implements Callable {
    public final SurveyDaoProvider dao;
    public final String key;

    @Override
    public final Object call() {
        SurveyDaoProvider surveyDaoProvider = this.dao;
        // acquire hands out the DAO's shared compiled statement; the outer finally must give it
        // back even if binding or execution throws.
        SupportSQLiteStatement statement = surveyDaoProvider.clearStatement.acquire();
        statement.bindString(1, this.key);
        try {
            surveyDaoProvider.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Skipped when the update throws, so endTransaction then rolls the change back.
                surveyDaoProvider.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                surveyDaoProvider.database.endTransaction();
            }
        } finally {
            surveyDaoProvider.clearStatement.release(statement);
        }
    }

    public DeleteSystemMessagesByUserKeyCallable(SurveyDaoProvider surveyDaoProvider, String str) {
        this.dao = surveyDaoProvider;
        this.key = str;
    }
}
