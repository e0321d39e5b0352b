/*
 * Stores, per session index, a count of removed events along with an optional session id, using
 * Room over the removed_events table. Both writes go through CoroutinesRoom.execute with the write
 * flag set, each inside its own explicit transaction. Both reads bind a RoomSQLiteQuery first and
 * then hand it to a callable, together with a cancellation signal, so cancelling the coroutine can
 * stop the running query. The insertion adapter and the delete statement are built once in the
 * constructor and reused on every call.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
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

/**
 * Room implementation of {@link LogDao} over the removed_events table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDatabase implements LogDao {
  // Every query and transaction in this class runs against this database.
  public final RoomDatabase roomDatabase;

  // Its INSERT OR REPLACE works on the sessionIndex primary key and keeps one row per index:
  // inserting index 3 with count 5 and then index 3 with count 7 leaves a single row with count 7.
  private final EntityInsertionAdapter<LogEntity> __insertionAdapterOfLogEntity;

  // Room hands this statement out through acquire and takes it back through release, so delete
  // must release whatever it acquired.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SessionDatabase(@NonNull final RoomDatabase roomDatabase) {
    this.roomDatabase = roomDatabase;
    this.__insertionAdapterOfLogEntity = new EntityInsertionAdapter<LogEntity>(roomDatabase) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `removed_events` (`sessionId`,`sessionIndex`,`countRemoved`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LogEntity entity) {
        // The sessionId column allows NULL, so a null id is bound as SQL NULL instead of a string.
        if (entity.getSessionId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSessionId());
        }
        statement.bindLong(2, entity.getSessionIndex());
        statement.bindLong(3, entity.getCountRemoved());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM removed_events WHERE sessionIndex = ?";
      }
    };
  }

  @Override
  public Object insert(final LogEntity log, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(roomDatabase, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws before setTransactionSuccessful, the endTransaction in finally rolls
        // the write back.
        roomDatabase.beginTransaction();
        try {
          __insertionAdapterOfLogEntity.insert(log);
          roomDatabase.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          roomDatabase.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final int sessionIndex, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(roomDatabase, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binding happens before the transaction opens, and the outer finally returns the
        // statement even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, sessionIndex);
        try {
          roomDatabase.beginTransaction();
          try {
            // An index with no row deletes nothing and does not throw.
            _stmt.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            roomDatabase.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getSummary(final int sessionIndex, final Continuation<? super LogEntity> $completion) {
    // The index is bound here, on the calling thread. Cursor mapping is left to
    // SessionSummaryQuery, which receives this DAO and the bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT sessionId, sessionIndex, countRemoved FROM removed_events WHERE sessionIndex = ?", 1);
    _statement.bindLong(1, sessionIndex);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(roomDatabase, false, _cancellationSignal, new SessionSummaryQuery(this, _statement), $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<LogEntity>> $completion) {
    // Rows come back in ascending sessionIndex order, and an empty table yields an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM removed_events ORDER BY sessionIndex", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(roomDatabase, false, _cancellationSignal, new Callable<List<LogEntity>>() {
      @Override
      @NonNull
      public List<LogEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
          // Column positions are resolved once per query rather than once per row, and a missing
          // column throws.
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfSessionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionIndex");
          final int _cursorIndexOfCountRemoved = CursorUtil.getColumnIndexOrThrow(_cursor, "countRemoved");
          final List<LogEntity> _result = new ArrayList<LogEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new LogEntity(
                _cursor.isNull(_cursorIndexOfSessionId) ? null : _cursor.getString(_cursorIndexOfSessionId),
                _cursor.getInt(_cursorIndexOfSessionIndex),
                _cursor.getInt(_cursorIndexOfCountRemoved)));
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released whether mapping succeeds or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
