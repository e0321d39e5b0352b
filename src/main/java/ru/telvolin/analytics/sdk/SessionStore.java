/*
 * Persists session rows (id, index, active flag, start and last-event timestamps) in the session
 * table and reads them back for SessionManager's touch logic. Inserts and updates share
 * bindSession, so both statements bind the five columns in the same order, with dates turned into
 * Long values through DateConverter. Single-row reads go through querySingle. All row mapping goes
 * through __entityCursorConverter, which turns the integer isActive column back into a boolean.
 * observeActiveSession works differently from the other reads: its flow reruns the same query each
 * time Room reports that the session table changed.
 */
package ru.telvolin.analytics.sdk;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of {@link SessionDao} over the session table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionStore implements SessionDao {
  // Every transaction and query in this class runs against this database.
  public final RoomDatabase __db;

  private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

  // One converter instance serves both directions: toTimestamp when binding and fromTimestamp when
  // reading.
  private final DateConverter __dateConverter = new DateConverter();

  private final EntityDeletionOrUpdateAdapter<EventEntity> __updateAdapterOfEventEntity;

  // Holds the DELETE of every row whose isActive is 0. It is public, and deleteInactiveSessions
  // passes this whole store to DeleteInactiveSessionsCallable.
  public final SharedSQLiteStatement __preparedStmtOfDeleteInactiveSessions;

  public SessionStore(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Because sessionId is the primary key, inserting an id that already exists replaces that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `session` (`sessionId`,`sessionIndex`,`isActive`,`startedAt`,`lastEventAt`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventEntity entity) {
        bindSession(statement, entity);
      }
    };
    this.__updateAdapterOfEventEntity = new EntityDeletionOrUpdateAdapter<EventEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is matched by sessionId, and sessionId is also written back in SET, so an entity
        // keeps its key. If no row has that id, nothing changes.
        return "UPDATE OR ABORT `session` SET `sessionId` = ?,`sessionIndex` = ?,`isActive` = ?,`startedAt` = ?,`lastEventAt` = ? WHERE `sessionId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventEntity entity) {
        bindSession(statement, entity);
        // Parameter 6 is the WHERE key, bound after the five SET values that bindSession fills.
        statement.bindString(6, entity.getSessionId());
      }
    };
    this.__preparedStmtOfDeleteInactiveSessions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM session WHERE isActive = 0";
      }
    };
  }

  // Positions 1 to 5 follow the column order shared by the insert and the update statements, and
  // isActive is stored as 1 or 0.
  private void bindSession(@NonNull final SupportSQLiteStatement statement,
      @NonNull final EventEntity entity) {
    statement.bindString(1, entity.getSessionId());
    statement.bindLong(2, entity.getSessionIndex());
    statement.bindLong(3, entity.isActive() ? 1 : 0);
    bindDate(statement, 4, entity.getStartedAt());
    bindDate(statement, 5, entity.getLastEventAt());
  }

  // The schema lets both timestamp columns be null, so a null result from the converter is bound
  // as SQL NULL.
  private void bindDate(@NonNull final SupportSQLiteStatement statement, final int index,
      final Date date) {
    final Long _tmp = __dateConverter.toTimestamp(date);
    if (_tmp == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, _tmp);
    }
  }

  @Override
  public Object insertSession(@NonNull final EventEntity eventEntity,
      @NonNull final Continuation<? super Unit> $completion) {
    // Passing true runs the call on Room's transaction dispatcher, and the explicit transaction
    // rolls back if the insert throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEventEntity.insert(eventEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSession(@NonNull final EventEntity eventEntity,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle issues the UPDATE for this one entity; the affected-row count it returns is not
          // used.
          __updateAdapterOfEventEntity.handle(eventEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteInactiveSessions(@NonNull final Continuation<? super Unit> $completion) {
    // The delete itself is carried out by DeleteInactiveSessionsCallable, which receives this
    // store and runs with the write flag like the other writes.
    return CoroutinesRoom.execute(__db, true, new DeleteInactiveSessionsCallable(this), $completion);
  }

  @Override
  public Object getActiveSession(@NonNull final Continuation<? super EventEntity> $completion) {
    // Among active rows, the highest sessionIndex wins. With active indices 4 and 6, the row with
    // index 6 is returned; with no active row, the result is null.
    return querySingle("SELECT * FROM session WHERE isActive = 1 ORDER BY sessionIndex DESC LIMIT 1", $completion);
  }

  @Override
  public Object getLastSession(@NonNull final Continuation<? super EventEntity> $completion) {
    // Ignores isActive. SessionManager adds one to this index for a new session, so a last index
    // of 6 gives 7, and an empty table gives 1 through its null fallback.
    return querySingle("SELECT * FROM session ORDER BY sessionIndex DESC LIMIT 1", $completion);
  }

  @Override
  public Object getActiveSessions(
      @NonNull final Continuation<? super List<EventEntity>> $completion) {
    // Sorted ascending, unlike the single-row queries, which sort descending.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session WHERE isActive = 1 ORDER BY sessionIndex", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EventEntity>>() {
      @Override
      @NonNull
      public List<EventEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  @NonNull
  public Flow<EventEntity> observeActiveSession() {
    // The same statement serves every rerun of the flow, so it is released only when the callable
    // is finalized, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM session WHERE isActive = 1 ORDER BY sessionIndex DESC LIMIT 1", 0);
    // The flow watches the session table, so any insert, update or delete there triggers a new
    // query; when no active row exists, it emits null.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"session"}, new Callable<EventEntity>() {
      @Override
      @Nullable
      public EventEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Shared by getActiveSession and getLastSession. The SQL takes no arguments, the statement is
  // released after its single run, and an empty result (moveToFirst false) maps to null.
  private Object querySingle(final String _sql,
      @NonNull final Continuation<? super EventEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EventEntity>() {
      @Override
      @Nullable
      public EventEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityCursorConverter(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Column indices are resolved on each call, so getActiveSessions looks them up again for every
  // row, and a missing column throws. Any nonzero isActive reads as true, and a null timestamp
  // reaches fromTimestamp as null.
  private EventEntity __entityCursorConverter(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
    final int _cursorIndexOfSessionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionIndex");
    final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
    final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
    final int _cursorIndexOfLastEventAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastEventAt");
    return new EventEntity(
        _cursor.getString(_cursorIndexOfSessionId),
        _cursor.getInt(_cursorIndexOfSessionIndex),
        _cursor.getInt(_cursorIndexOfIsActive) != 0,
        __dateConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfStartedAt) ? null : _cursor.getLong(_cursorIndexOfStartedAt)),
        __dateConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfLastEventAt) ? null : _cursor.getLong(_cursorIndexOfLastEventAt)));
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
