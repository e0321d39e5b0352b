/*
 * Inserts one SurveyEntity through the owning SurveyDao's insertionAdapter inside a Room
 * transaction, returning Unit.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SurveyInsertCallable implements Callable<Unit> {
    public final SurveyEntity entity;
    public final SurveyDao owner;

    public SurveyInsertCallable(SurveyDao surveyDao, SurveyEntity surveyEntity) {
        this.owner = surveyDao;
        this.entity = surveyEntity;
    }

    @Override
    public Unit call() {
        // The insert is committed only if it returns normally; on an exception, endTransaction in
        // finally rolls it back.
        this.owner.database.beginTransaction();
        try {
            this.owner.insertionAdapter.insert(this.entity);
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
