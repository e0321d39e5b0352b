/*
 * Keeps a table of reader error records keyed by book id and offers inserts, updates, deletes and
 * a full read, each as a suspending Room call. The constructor prepares four reusable statements:
 * a replace-on-conflict insert, a delete and an update that both match rows by bookId, and a
 * delete of the whole table. Every write wraps its statement in a transaction that commits only if
 * the statement finishes, and getAll hands its cursor to a private helper that turns each row into
 * an entity.
 */
package ru.telvolin.books.room.dao.reader;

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

import ru.telvolin.books.room.entities.reader.ReaderErrorEntity;

public final class ReaderErrorsDao_Impl implements ReaderErrorsDao {
  /**
   * Database shared by all adapters and statements; each one is created against it in the
   * constructor.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReaderErrorEntity> __insertionAdapterOfReaderErrorEntity;

  private final EntityDeletionOrUpdateAdapter<ReaderErrorEntity> __deletionAdapterOfReaderErrorEntity;

  private final EntityDeletionOrUpdateAdapter<ReaderErrorEntity> __updateAdapterOfReaderErrorEntity;

  /**
   * Reusable statement for clearing the table; each deleteAll call acquires and releases it
   * instead of rebuilding it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReaderErrorsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReaderErrorEntity = new EntityInsertionAdapter<ReaderErrorEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE overwrites a row whose key clashes with the new one instead of
        // aborting, so a second insert under the same key keeps only the newer values.
        return "INSERT OR REPLACE INTO `reader_errors_entity` (`bookId`,`error_text`,`created_at`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ReaderErrorEntity entity) {
        // Bind order follows the column list: bookId, error_text, created_at.
        statement.bindLong(1, entity.getBookId());
        statement.bindString(2, entity.getErrorString());
        statement.bindLong(3, entity.getCreatedTimeStamp());
      }
    };
    this.__deletionAdapterOfReaderErrorEntity = new EntityDeletionOrUpdateAdapter<ReaderErrorEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The delete matches on bookId only, so deleting an entity removes the row stored under
        // that book id whatever its text or time.
        return "DELETE FROM `reader_errors_entity` WHERE `bookId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ReaderErrorEntity entity) {
        statement.bindLong(1, entity.getBookId());
      }
    };
    this.__updateAdapterOfReaderErrorEntity = new EntityDeletionOrUpdateAdapter<ReaderErrorEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The fourth placeholder repeats bookId for the WHERE clause; OR ABORT stops the statement
        // if a change would break a constraint.
        return "UPDATE OR ABORT `reader_errors_entity` SET `bookId` = ?,`error_text` = ?,`created_at` = ? WHERE `bookId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ReaderErrorEntity entity) {
        statement.bindLong(1, entity.getBookId());
        statement.bindString(2, entity.getErrorString());
        statement.bindLong(3, entity.getCreatedTimeStamp());
        // Filling placeholder 4 from the same getter keeps the SET and WHERE values of bookId
        // equal, e.g. an entity for book 7 updates only the row whose bookId is 7.
        statement.bindLong(4, entity.getBookId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM reader_errors_entity";
      }
    };
  }

  @Override
  public Object insert(final List<? extends ReaderErrorEntity> list, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable on Room's transaction executor, so these writes from
    // different callers do not interleave.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in under one transaction, so an exception on any element rolls
          // back the rows already inserted in this call.
          __insertionAdapterOfReaderErrorEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final ReaderErrorEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReaderErrorEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends ReaderErrorEntity> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per element; an empty list deletes nothing but
          // still opens and commits a transaction.
          __deletionAdapterOfReaderErrorEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends ReaderErrorEntity> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is updated by its bookId; an element with no matching row changes nothing
          // and raises no error.
          __updateAdapterOfReaderErrorEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally, so
        // it returns to the shared holder even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<ReaderErrorEntity>> $completion) {
    final String _sql = "SELECT * FROM reader_errors_entity";
    // Zero arguments, since the query has no placeholders; the query object returns to the pool
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReaderErrorEntity>>() {
      @Override
      @NonNull
      public List<ReaderErrorEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The finally block still closes the cursor and releases the query when the helper
          // throws.
          return __readAll(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Column indexes are resolved once by name before the loop, so each row costs only positional
   * reads; a missing column throws before any row is read.
   */
  private List<ReaderErrorEntity> __readAll(final Cursor _cursor) {
          final int _cursorIndexOf_bookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
          final int _cursorIndexOf_error_text = CursorUtil.getColumnIndexOrThrow(_cursor, "error_text");
          final int _cursorIndexOf_created_at = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
    // The list is sized from the cursor's row count up front; an empty table gives an empty list,
    // never null.
    final List<ReaderErrorEntity> _result = new ArrayList<ReaderErrorEntity>(_cursor.getCount());
    // The cursor starts before the first row, so moveToNext visits every row exactly once.
    while (_cursor.moveToNext()) {
      _result.add(new ReaderErrorEntity(_cursor.getInt(_cursorIndexOf_bookId), _cursor.getString(_cursorIndexOf_error_text), _cursor.getLong(_cursorIndexOf_created_at)));
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
