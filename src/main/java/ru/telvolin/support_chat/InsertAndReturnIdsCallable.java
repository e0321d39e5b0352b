/*
 * Callable that inserts a list of items through the DAO's insertion adapter in one transaction and
 * returns their row ids.
 */
package ru.telvolin.support_chat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertAndReturnIdsCallable implements Callable {
    public final ChatDao dao;
    public final List items;

    public InsertAndReturnIdsCallable(ChatDao chatDao, ArrayList arrayList) {
        this.dao = chatDao;
        this.items = arrayList;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            // Returns a Long array with one row id per item, in list order; the single transaction
            // commits all the inserts together or none of them.
            Long[] l = this.dao.insertionAdapter.insertAndReturnIdsArrayBox(this.items);
            this.dao.database.setTransactionSuccessful();
            return l;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
