/*
 * Room data access for the common_events queue: rows are inserted or replaced with payload and
 * type stored as text, flagged with is_sending while a batch is out, reset, selected oldest first
 * and deleted by id. Writes run inside transactions through CoroutinesRoom, the multi-step
 * operations wrap the interface's default methods in withTransaction, and observeUnsentCount
 * re-queries whenever the table changes.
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
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.telvolin.analytics.sdk.events.contract.ETypeInternal;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonEventDao_Impl implements CommonEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventRecord> __insertionAdapterOfEventRecord;

  // One converter instance serves both directions for payload and event type, so the text written
  // on insert is read back by the cursor converter through the same code.
  private final EventTypeConverter __eventTypeConverter = new EventTypeConverter();

  private final DateConverter __dateConverter = new DateConverter();

  private final EntityDeletionOrUpdateAdapter<EventRecord> __deletionAdapterOfEventRecord;

  private final EntityDeletionOrUpdateAdapter<EventUpdate> __updateAdapterOfEventUpdateAsEventRecord;

  private final SharedSQLiteStatement __preparedStmtOfResetSending;

  public CommonEventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventRecord = new EntityInsertionAdapter<EventRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new row id; a nonzero id replaces
        // the existing row with that id.
        return "INSERT OR REPLACE INTO `common_events` (`id`,`event`,`event_type`,`created_at`,`is_sending`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventRecord entity) {
        statement.bindLong(1, entity.getId());
        // Only created_at has a NULL branch; the other columns are bound from non-null values.
        statement.bindString(2, __eventTypeConverter.fromPayload(entity.getEvent()));
        statement.bindString(3, __eventTypeConverter.fromType(entity.getEventType()));
        final Long _tmp = __dateConverter.toTimestamp(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        // Booleans are stored as 1 or 0, matching the is_sending filters in the queries below.
        statement.bindLong(5, entity.isSending() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfEventRecord = new EntityDeletionOrUpdateAdapter<EventRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `common_events` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventRecord entity) {
        // Deletes match on id alone; the other fields of the passed record play no part.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfEventUpdateAsEventRecord = new EntityDeletionOrUpdateAdapter<EventUpdate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id is set to the value it already has, so in effect only is_sending changes for the
        // matched row.
        return "UPDATE OR REPLACE `common_events` SET `id` = ?,`is_sending` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EventUpdate entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.isSending() ? 1 : 0);
        statement.bindLong(3, entity.getId());
      }
    };
    this.__preparedStmtOfResetSending = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears every sending mark in one statement; the tracker runs it before its first
        // command.
        return "UPDATE common_events SET is_sending = 0 WHERE is_sending = 1";
      }
    };
  }

  @Override
  public Object insertEvent(final EventRecord event, final Continuation<? super Unit> $completion) {
    // The true argument runs the call in Room's transaction context; the callable still opens its
    // own transaction around the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEventRecord.insert(event);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteEvent(final EventRecord event, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes the row with that id; when no such row exists nothing changes.
          __deletionAdapterOfEventRecord.handle(event);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateEvents(final ArrayList<EventUpdate> events,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All updates in the list commit together or, on an exception, none do.
          __updateAdapterOfEventUpdateAsEventRecord.handleMultiple(events);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object takeOldestEvent(final Continuation<? super EventRecord> $completion) {
    // Runs the interface's default body inside one Room transaction, so its several queries see
    // and change the table as a unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CommonEventDao.super.takeOldestEvent(__cont), $completion);
  }

  @Override
  public Object countBySource(final EventRecord event, final int limit,
      final Continuation<? super HashMap<String, Integer>> $completion) {
    // Same wrapping for countBySource: its reads and writes against the limit happen in one
    // transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CommonEventDao.super.countBySource(event, limit, __cont), $completion);
  }

  @Override
  public Object takeEvents(final int limit,
      final Continuation<? super List<EventRecord>> $completion) {
    // takeEvents likewise runs its whole body as one transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CommonEventDao.super.takeEvents(limit, __cont), $completion);
  }

  @Override
  public Object resetSending(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is reused between calls and must go back through release, even when
        // the update fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetSending.acquire();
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
          __preparedStmtOfResetSending.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object selectUnsent(final int limit,
      final Continuation<? super List<EventRecord>> $completion) {
    // Only rows not being sent, lowest id first, at most limit rows.
    final String _sql = "SELECT * FROM common_events WHERE is_sending = 0 ORDER BY id ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, limit);
    // The signal lets coroutine cancellation interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false here, as this read needs no transaction context.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EventRecord>>() {
      @Override
      @NonNull
      public List<EventRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the cursor's row count, which the LIMIT keeps at or below limit.
          final List<EventRecord> _result = new ArrayList<EventRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // One-shot queries release their statement once the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object selectOldest(final Continuation<? super EventRecord> $completion) {
    // The subquery picks the smallest id; on an empty table MIN is NULL, no row matches and null
    // is returned.
    final String _sql = "SELECT * FROM common_events WHERE id = (SELECT MIN(id) FROM common_events)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EventRecord>() {
      @Override
      @Nullable
      public EventRecord call() throws Exception {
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

  @Override
  public Object countAll(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM common_events";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // COUNT(*) returns one row even on an empty table, which then reads as 0.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<Integer> observeUnsentCount() {
    final String _sql = "SELECT COUNT(*) FROM common_events WHERE is_sending = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query reruns whenever a write touches common_events, emitting the current number of
    // unsent rows.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"common_events"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every rerun of the flow reuses this statement, so it is released only when the callable
        // is finalized rather than after each query.
        _statement.release();
      }
    });
  }

  @Override
  public Object markSending(final ArrayList<Long> ids, final Continuation<? super Unit> $completion) {
    // The prefix leaves the IN list open; executeForIds adds the placeholders and the closing
    // parenthesis.
    return executeForIds("UPDATE common_events SET is_sending = 1 where id IN (", ids, $completion);
  }

  @Override
  public Object deleteByIds(final ArrayList<Long> ids, final Continuation<? super Unit> $completion) {
    return executeForIds("DELETE FROM common_events WHERE id IN (", ids, $completion);
  }

  private Object executeForIds(final String prefix, final ArrayList<Long> ids,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(prefix);
        // One placeholder per id: three ids give "IN (?,?,?)", bound in list order starting at
        // index 1.
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        // A new statement is compiled on each call because the placeholder count depends on the
        // list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Long _item : ids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // Updates or deletes every listed id that has a row; ids with no row are passed over
          // silently.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  private EventRecord __entityCursorConverter(@NonNull final Cursor _cursor) {
    // Column indexes are looked up by name for each row, and a missing column throws rather than
    // reading the wrong field.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
    final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "event_type");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
    final int _cursorIndexOfIsSending = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sending");
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    final EventPayload _tmpEvent = __eventTypeConverter.toPayload(_cursor.getString(_cursorIndexOfEvent));
    final ETypeInternal _tmpEventType = __eventTypeConverter.toType(_cursor.getString(_cursorIndexOfEventType));
    // A NULL created_at reaches the date converter as null instead of being read as 0.
    final Long _tmpCreated = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt);
    final Date _tmpCreatedAt = __dateConverter.fromTimestamp(_tmpCreated);
    // Any nonzero value reads as sending.
    final boolean _tmpIsSending = _cursor.getInt(_cursorIndexOfIsSending) != 0;
    return new EventRecord(_tmpId, _tmpEvent, _tmpEventType, _tmpCreatedAt, _tmpIsSending);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, as no converter has to be supplied from outside; this class creates its own as
    // fields.
    return Collections.emptyList();
  }
}
