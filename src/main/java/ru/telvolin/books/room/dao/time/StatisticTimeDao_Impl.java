/*
 * Room data access for the statistic_time_entity table, which holds one stored time value per
 * client id. Each public method hands its work to CoroutinesRoom.execute, so the caller suspends
 * on the passed Continuation until the work finishes. The insert and delete paths wrap their
 * statement in an explicit transaction and pass true for the transaction flag. The lookup passes
 * false plus a cancellation signal. The insertion adapter and the shared delete statement are
 * built once in the constructor and reused by every later call.
 */
package ru.telvolin.books.room.dao.time;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.telvolin.books.room.entities.subscriptions.time.ClientStatisticTimeEntity;

public final class StatisticTimeDao_Impl implements StatisticTimeDao {
  private final RoomDatabase __db;

  /**
   * Binds an entity's clientId to the first placeholder and its temporaryTimeSpend to the second.
   */
  private final EntityInsertionAdapter<ClientStatisticTimeEntity> __insertionAdapterOfClientStatisticTimeEntity;

  /**
   * One compiled DELETE statement reused across calls. Every acquire must be matched by a release,
   * or the shared statement stays marked as in use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearTimeForClient;

  public StatisticTimeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClientStatisticTimeEntity = new EntityInsertionAdapter<ClientStatisticTimeEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClientStatisticTimeEntity entity) {
        // The bind order must follow the column order in createQuery; swapping them would write
        // the time into clientId.
        statement.bindString(1, entity.getClientId());
        statement.bindLong(2, entity.getTemporaryTimeSpend());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that conflicts on a unique key is overwritten rather than raising
        // an error, so saving a client's time twice keeps only the newer value.
        return "INSERT OR REPLACE INTO `statistic_time_entity` (`clientId`,`temporaryTimeSpend`) VALUES (?,?)";
      }
    };
    this.__preparedStmtOfClearTimeForClient = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM statistic_time_entity WHERE `clientId` = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertTime(final ClientStatisticTimeEntity clientTime,
      final Continuation<? super Unit> $completion) {
    // The true argument runs the callable as a write transaction. The returned Object is the
    // suspend-function result, either Unit or a suspension marker.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in the finally
        // block rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfClientStatisticTimeEntity.insert(clientTime);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearTimeForClient(final String clientId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquire hands out the shared statement, or a fresh one if the shared one is busy. The
        // outer finally returns it whether or not the delete succeeds.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTimeForClient.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, clientId);
        try {
          __db.beginTransaction();
          try {
            // The deleted-row count is discarded, so deleting an unknown clientId removes nothing
            // and still completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearTimeForClient.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getStatisticTime(final String clientId,
      final Continuation<? super ClientStatisticTimeEntity> $completion) {
    final String _sql = "SELECT * FROM statistic_time_entity WHERE `clientId` = ?";
    // The pooled query is sized for exactly one bound argument, and it is released in the
    // callable's finally block once the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, clientId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means no transaction is opened. The cancellation signal lets the read be abandoned
    // when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ClientStatisticTimeEntity>() {
      @Override
      @Nullable
      public ClientStatisticTimeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Both column lookups throw if the table lacks the named column, before any row is read.
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfTemporaryTimeSpend = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryTimeSpend");
          final ClientStatisticTimeEntity _result;
          // Only the first row is turned into an entity. No matching row yields null, so callers
          // must handle an absent client.
          if(_cursor.moveToFirst()) {
            final String _tmpClientId;
            _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            final long _tmpTemporaryTimeSpend;
            _tmpTemporaryTimeSpend = _cursor.getLong(_cursorIndexOfTemporaryTimeSpend);
            _result = new ClientStatisticTimeEntity(_tmpClientId,_tmpTemporaryTimeSpend);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query returns to the pool, and both happen even if
          // reading a column throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No type converters are needed, because both columns map directly to String and long.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
