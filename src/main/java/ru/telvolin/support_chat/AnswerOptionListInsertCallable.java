/*
 * Inserts a list of entities through the owning SurveyDao's clearStatement inside one Room
 * transaction, returning Unit once committed.
 */
package ru.telvolin.support_chat;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class AnswerOptionListInsertCallable implements Callable<Unit> {
    public final List entities;
    public final SurveyDao owner;

    public AnswerOptionListInsertCallable(SurveyDao surveyDao, List list) {
        this.owner = surveyDao;
        this.entities = list;
    }

    @Override
    public Unit call() {
        // setTransactionSuccessful is reached only if insert returns; an exception skips it, so
        // endTransaction in finally rolls back the whole list.
        this.owner.database.beginTransaction();
        try {
            this.owner.clearStatement.insert(this.entities);
            this.owner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.owner.database.endTransaction();
        }
    }
}
