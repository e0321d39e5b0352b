/*
 * Keeps the set of purchased content ids in purchased_content_entity, a single-column table. It
 * offers suspend writes, a one-shot read, and a Flow that re-emits whenever that table changes.
 * Statements are built once in the constructor and shared by the methods. Each write wraps its
 * work in a transaction so a batch commits or rolls back as a unit. updateTable runs the parent
 * class's implementation inside one Room transaction, and both reads share __readAll to turn rows
 * into entities.
 */
package ru.telvolin.books.room.dao.books;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabaseKt;
import kotlinx.coroutines.flow.Flow;

import ru.telvolin.books.room.entities.purchased.PurchasedContentEntity;

public final class PurchasedContentDao_Impl extends PurchasedContentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PurchasedContentEntity> __insertionAdapterOfPurchasedContentEntity;

  private final EntityDeletionOrUpdateAdapter<PurchasedContentEntity> __deletionAdapterOfPurchasedContentEntity;

  private final EntityDeletionOrUpdateAdapter<PurchasedContentEntity> __updateAdapterOfPurchasedContentEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearPurchasedContent;

  public PurchasedContentDao_Impl(@NonNull final RoomDatabase __db) {
    super();
    this.__db = __db;
    // A row that conflicts with a stored key is replaced instead of raising an error, so inserting
    // an id that is already present is harmless.
    this.__insertionAdapterOfPurchasedContentEntity = new EntityInsertionAdapter<PurchasedContentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `purchased_content_entity` (`id`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PurchasedContentEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__deletionAdapterOfPurchasedContentEntity = new EntityDeletionOrUpdateAdapter<PurchasedContentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `purchased_content_entity` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PurchasedContentEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    // Both placeholders get the same id, so an entity with id 12 runs SET id = 12 WHERE id = 12.
    // The row keeps its value, and an id that isn't stored changes nothing.
    this.__updateAdapterOfPurchasedContentEntity = new EntityDeletionOrUpdateAdapter<PurchasedContentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `purchased_content_entity` SET `id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final PurchasedContentEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getId());
      }
    };
    // Shared statement used by clearPurchasedContent to empty the table in one DELETE.
    this.__preparedStmtOfClearPurchasedContent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM purchased_content_entity";
      }
    };
  }

  @Override
  public Object insert(final List<? extends PurchasedContentEntity> list, final Continuation<? super Unit> $completion) {
    // One transaction per call, so either every id in the list is written or none are.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPurchasedContentEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final PurchasedContentEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPurchasedContentEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Each entity's DELETE is keyed on id alone; ids that aren't stored are skipped without error.
   */
  @Override
  public Object delete(final List<? extends PurchasedContentEntity> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPurchasedContentEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends PurchasedContentEntity> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfPurchasedContentEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearPurchasedContent(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is released in the outer finally, so it returns for reuse whether the
        // delete commits or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPurchasedContent.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearPurchasedContent.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns every stored purchased id once; an empty table gives an empty list.
   */
  @Override
  public Object getPurchasedContents(final Continuation<? super List<PurchasedContentEntity>> $completion) {
    final String _sql = "SELECT * FROM purchased_content_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PurchasedContentEntity>>() {
      @Override
      @NonNull
      public List<PurchasedContentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readAll(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<PurchasedContentEntity>> observePurchasedContent() {
    final String _sql = "SELECT * FROM purchased_content_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow re-runs the callable each time Room reports a change to purchased_content_entity
    // and emits a fresh list each time. The query runs only while the flow is collected.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"purchased_content_entity"}, new Callable<List<PurchasedContentEntity>>() {
      @Override
      @NonNull
      public List<PurchasedContentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readAll(_cursor);
        } finally {
          // Only the cursor is closed here. The pooled query must stay alive because the same
          // _statement runs again on every table change.
          _cursor.close();
        }
      }

      // Releases the pooled query when this callable is garbage-collected, the point at which the
      // Flow can no longer re-run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object updateTable(final List<PurchasedContentEntity> needForDelete,
      final List<PurchasedContentEntity> needForUpdate,
      final List<PurchasedContentEntity> needForInsert, final Continuation<? super Unit> $completion) {
    // withTransaction opens one transaction and then calls the parent's updateTable with the three
    // lists. Every write it makes through this database commits together, or rolls back together
    // if it throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> PurchasedContentDao_Impl.super.updateTable(needForDelete, needForUpdate, needForInsert, __cont), $completion);
  }

  /**
   * Reads the "id" column by name, and a missing column throws. Each row becomes one entity, in
   * cursor order.
   */
  private List<PurchasedContentEntity> __readAll(final Cursor _cursor) {
          final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final List<PurchasedContentEntity> _result = new ArrayList<PurchasedContentEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new PurchasedContentEntity(_cursor.getInt(_cursorIndexOf_id)));
    }
    return _result;
  }

  /**
   * Reports that this DAO needs no type converter classes.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
