/*
 * Holds a Room database and the button helpers built on it at construction. It runs
 * ButtonTransaction.run over a list and a string inside a single Room transaction.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class FileMessageRepository implements ChatStateListener {

    public final RoomDatabase database;
    public final ButtonInsertionAdapter insertDao;
    public final MarkButtonReadStatement deleteDao;
    public final DeleteButtonsByUserKeyQuery updateDao;

    public final Object runInTransaction(ArrayList list, String s, Continuation continuation) {
        List list1 = list;
        List list2 = list1;
        // withTransaction runs the block as a suspending transaction, and the value returned is
        // either the block's result or the coroutine suspension marker, which the caller must pass
        // back up.
        return RoomDatabaseKt.withTransaction(database, transactionContinuation -> ButtonTransaction.run(this, list2, s, transactionContinuation), continuation);
    }

    public FileMessageRepository(RoomDatabase database) {
        this.database = database;
        insertDao = new ButtonInsertionAdapter(database);
        new ButtonUpdateAdapter(database);
        deleteDao = new MarkButtonReadStatement(database);
        updateDao = new DeleteButtonsByUserKeyQuery(database);
    }
}
