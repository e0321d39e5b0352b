/*
 * Implements ScreenDao directly on Room's runtime classes, storing SessionEntity rows in the
 * screen table. Writes run as transactions through CoroutinesRoom.execute, and getScreen runs as a
 * cancellable read. The insertion adapter and the delete statement are built once in the
 * constructor and reused across calls. Dates pass through a DateConverter held as a field, and a
 * null openedAt is stored as NULL.
 */
package ru.telvolin.analytics.sdk;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScreenDao_Impl implements ScreenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SessionEntity> __insertionAdapterOfSessionEntity;

  private final DateConverter __dateConverter = new DateConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteInactive;

  public ScreenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionEntity = new EntityInsertionAdapter<SessionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE overwrites any row with a clashing key instead of failing.
        return "INSERT OR REPLACE INTO `screen` (`sessionId`,`screenName`,`openedAt`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SessionEntity entity) {
        statement.bindString(1, entity.getSessionId());
        statement.bindString(2, entity.getScreenName());
        // openedAt is stored as epoch milliseconds, and a null date binds NULL.
        final Long _tmp = __dateConverter.toTimestamp(entity.getOpenedAt());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteInactive = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A screen is removed unless its session exists and is active, so screens of inactive
        // sessions and of sessions missing from the session table both go. For example, a row for
        // a session with isActive = 0 is deleted.
        return "DELETE FROM screen WHERE sessionId NOT IN (SELECT sessionId FROM session WHERE isActive = 1)";
      }
    };
  }

  @Override
  public Object setScreen(final SessionEntity screen, final Continuation<? super Unit> $completion) {
    // The write runs inside a transaction that commits only if setTransactionSuccessful is reached
    // before endTransaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSessionEntity.insert(screen);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteInactive(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired per call and always released in the outer finally, even
        // if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInactive.acquire();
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
          __preparedStmtOfDeleteInactive.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getScreen(final String sessionId,
      final Continuation<? super SessionEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM screen WHERE sessionId = ?", 1);
    _statement.bindString(1, sessionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The cancellation signal lets cancelling the coroutine abort this read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SessionEntity>() {
      @Override
      @Nullable
      public SessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
          final int _cursorIndexOfOpenedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "openedAt");
          // Only the first matching row is used; with no row the result is null.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // A NULL openedAt column becomes a null Date.
          return new SessionEntity(
              _cursor.getString(_cursorIndexOfSessionId),
              _cursor.getString(_cursorIndexOfScreenName),
              __dateConverter.fromTimestamp(_cursor.isNull(_cursorIndexOfOpenedAt) ? null : _cursor.getLong(_cursorIndexOfOpenedAt)));
        } finally {
          _cursor.close();
          // The pooled query is released after its single run, so it is never reused.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because the date converter is created here as a field rather than supplied by the
  // database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
