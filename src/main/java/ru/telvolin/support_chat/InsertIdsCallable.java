/*
 * Inserts a list of entities through FileMessageRepository's insert adapter in one transaction and
 * returns the generated row ids as a boxed Long array.
 */
package ru.telvolin.support_chat;

import java.util.List;
import java.util.concurrent.Callable;

public final class InsertIdsCallable implements Callable {
    public final FileMessageRepository database;
    public final List ids;

    public InsertIdsCallable(FileMessageRepository fileMessageRepository, List list) {
        this.database = fileMessageRepository;
        this.ids = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        this.database.database.beginTransaction();
        try {
            // All elements share one transaction, so a failure on any element rolls back every
            // insert from the list, not just that one.
            Long[] insertAndReturnIdsArrayBox = this.database.insertDao.insertAndReturnIdsArrayBox(this.ids);
            this.database.database.setTransactionSuccessful();
            return insertAndReturnIdsArrayBox;
        } finally {
            this.database.database.endTransaction();
        }
    }
}
