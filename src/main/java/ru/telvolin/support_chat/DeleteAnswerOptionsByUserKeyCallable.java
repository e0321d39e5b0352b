/*
 * Callable that runs the dao's shared updateAdapter statement with the key bound to its only
 * parameter, inside a transaction, and returns Unit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAnswerOptionsByUserKeyCallable implements Callable {
    public final SurveyDao dao;
    public final String key;

    public DeleteAnswerOptionsByUserKeyCallable(SurveyDao surveyDao, String str) {
        this.dao = surveyDao;
        this.key = str;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement acquire = this.dao.updateAdapter.acquire();
        // The key is bound before the transaction starts; the statement stays acquired until the
        // outer finally releases it.
        acquire.bindString(1, this.key);
        try {
            this.dao.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.dao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // endTransaction commits only when setTransactionSuccessful was reached; if
                // executeUpdateDelete throws, the change is rolled back.
                this.dao.database.endTransaction();
            }
        } finally {
            // Releasing in the outer finally hands the shared statement back even when the
            // transaction fails.
            this.dao.updateAdapter.release(acquire);
        }
    }
}
