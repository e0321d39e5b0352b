/*
 * Runs the owning SurveyDaoImpl's deleteAdapter on one DialogEntity inside a Room transaction,
 * returning Unit after commit.
 */
package ru.telvolin.support_chat;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class HandleInTransactionCallable implements Callable<Unit> {
    public final DialogEntity entity;
    public final SurveyDaoImpl owner;

    public HandleInTransactionCallable(SurveyDaoImpl surveyDaoImpl, DialogEntity dialogEntity) {
        this.owner = surveyDaoImpl;
        this.entity = dialogEntity;
    }

    @Override
    public Unit call() {
        // If handle throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the change back before the exception propagates.
        this.owner.database.beginTransaction();
        try {
            this.owner.deleteAdapter.handle(this.entity);
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
