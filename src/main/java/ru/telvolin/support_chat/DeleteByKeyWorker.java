/*
 * Deletes the survey rows matching one key through the owner's delete statement inside a
 * transaction and returns Unit, as a Callable.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByKeyWorker implements Callable {
    public final SurveyDao owner;
    public final String key;

    public DeleteByKeyWorker(SurveyDao surveyDao, String str) {
        this.owner = surveyDao;
        this.key = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement acquire = this.owner.deleteStatement.acquire();
        // The key is bound to placeholder 1, and the delete runs only after binding.
        acquire.bindString(1, this.key);
        try {
            this.owner.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.owner.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Success is marked only after executeUpdateDelete returns, so a failing delete is
                // rolled back here.
                this.owner.database.endTransaction();
            }
        } finally {
            // The statement is released even when the transaction throws, so the adapter can reuse
            // it.
            this.owner.deleteStatement.release(acquire);
        }
    }
}
