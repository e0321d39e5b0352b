/*
 * Runs GreetingDao's updateDao statement with two string parameters in one transaction and returns
 * Unit. Whatever that statement's SQL changes is committed as one unit.
 */
package ru.telvolin.support_chat;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByTwoFieldsCallable implements Callable {
    public final GreetingDao database;
    public final String firstKey;
    public final String secondKey;

    public DeleteByTwoFieldsCallable(GreetingDao greetingDao, String str, String str2) {
        this.database = greetingDao;
        this.firstKey = str;
        this.secondKey = str2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement acquire = this.database.updateDao.acquire();
        // Binding order must match the statement's placeholders: firstKey fills index 1 and
        // secondKey fills index 2. Swapping them changes which rows match.
        acquire.bindString(1, this.firstKey);
        acquire.bindString(2, this.secondKey);
        try {
            this.database.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Without this call, endTransaction would roll the change back even though
                // executeUpdateDelete succeeded.
                this.database.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                this.database.database.endTransaction();
            }
        } finally {
            // The statement is released whether the transaction commits or throws, so the shared
            // statement stays reusable.
            this.database.updateDao.release(acquire);
        }
    }
}
