/*
 * Implements ErrorEventDao directly on Room's runtime classes for the error_events table. Inserts,
 * deletes and updates run as write transactions through CoroutinesRoom.execute, and reads run as
 * cancellable queries. Each stored payload is JSON text produced and parsed by EventTypeConverter.
 * The adapters and shared statements are built once in the constructor and reused. The per-item
 * insert and delete callables receive this DAO together with a row mapped from ErrorEvent by
 * toEntity.
 */
package ru.telvolin.analytics.sdk;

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
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase;

/**
 * Room implementation of {@link ErrorEventDao} over the error_events table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao implements ErrorEventDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ErrorEntity> __insertionAdapterOfErrorEntity;

  public final EntityDeletionOrUpdateAdapter<ErrorEntity> __deletionAdapterOfErrorEntity;

  private final EventTypeConverter __eventTypeConverter = new EventTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvents;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEventStatus;

  public EventDao(@NonNull final AnalyticsDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfErrorEntity = new EntityInsertionAdapter<ErrorEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new rowid, while a nonzero id
        // replaces the existing row; for example, id 0 inserts a fresh row and id 7 overwrites row
        // 7.
        return "INSERT OR REPLACE INTO `error_events` (`id`,`event`,`timestamp`,`status`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ErrorEntity entity) {
        statement.bindLong(1, entity.getId());
        // The payload is stored as JSON text, which loadEvents parses back with the same
        // converter.
        statement.bindString(2, __eventTypeConverter.fromPayload(entity.getEvent()));
        statement.bindLong(3, entity.getTimestamp());
        statement.bindLong(4, entity.getStatus());
      }
    };
    this.__deletionAdapterOfErrorEntity = new EntityDeletionOrUpdateAdapter<ErrorEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id alone, so the entity's other fields play no part in deletion.
        return "DELETE FROM `error_events` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ErrorEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAllEvents = new DeleteAllErrorEventsStatement(__db);
    this.__preparedStmtOfUpdateEventStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is status then id, matching the argument array built in
        // updateEventStatus.
        return "UPDATE error_events SET status = ? WHERE id = ?";
      }
    };
  }

  // Keeps the id, so replace and delete by id target the same stored row.
  private static ErrorEntity toEntity(@NonNull final ErrorEvent event) {
    return new ErrorEntity(event.getId(), event.getEvent(), event.getTimestamp(), event.getStatus());
  }

  @Override
  public Object insertEvents(@NotNull final ArrayList arrayList, @NotNull final Continuation continuation) {
    // The true flag runs the whole loop in one transaction, so an exception part way through rolls
    // back the items already written.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        for (Object item : arrayList) {
          new InsertErrorEventCallable(EventDao.this, toEntity((ErrorEvent) item)).call();
        }
        return Unit.INSTANCE;
      }
    }, continuation);
  }

  @Override
  public Object deleteEvents(@NotNull final List<ErrorEvent> list,
      @NotNull final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        for (ErrorEvent item : list) {
          new HandleErrorEventCallable(EventDao.this, toEntity(item)).call();
        }
        return Unit.INSTANCE;
      }
    }, continuation);
  }

  @Override
  public Object deleteAllEvents(@NotNull final Continuation<? super Unit> continuation) {
    return executeStatement(__preparedStmtOfDeleteAllEvents, null, continuation);
  }

  @Override
  public Object updateEventStatus(@NotNull final ErrorEvent errorEvent, final int status,
      @NotNull final Continuation<? super Unit> continuation) {
    // For status 1 and id 42 this runs UPDATE error_events SET status = 1 WHERE id = 42.
    return executeStatement(__preparedStmtOfUpdateEventStatus, new long[] {status, errorEvent.getId()}, continuation);
  }

  private Object executeStatement(final SharedSQLiteStatement statement, final long[] args,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        // Null args, as for delete-all, bind nothing.
        if (args != null) {
          for (int i = 0; i < args.length; i++) {
            _stmt.bindLong(i + 1, args[i]);
          }
        }
        // The inner finally ends the transaction, which commits only if setTransactionSuccessful
        // was reached. The outer finally always returns the shared statement for reuse, even when
        // the update throws.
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
          statement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object loadEvents(final int limit,
      @NotNull final Continuation<? super List<ErrorEvent>> continuation) {
    // Reads only rows with status 0, oldest id first, at most limit of them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM error_events WHERE status = 0 ORDER BY id LIMIT ?", 1);
    _statement.bindLong(1, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Reads without a transaction; the cancellation signal lets cancelling the coroutine abort the
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ErrorEvent>>() {
      @Override
      @NonNull
      public List<ErrorEvent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<ErrorEvent> _result = new ArrayList<ErrorEvent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A stored payload that is not valid JSON makes fromJson throw, which fails the whole
            // load.
            _result.add(new ErrorEvent(
                _cursor.getLong(_cursorIndexOfId),
                __eventTypeConverter.toPayload(_cursor.getString(_cursorIndexOfEvent)),
                _cursor.getLong(_cursorIndexOfTimestamp),
                _cursor.getInt(_cursorIndexOfStatus)));
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released after its single run.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getEventCount(@NotNull final Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM error_events", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // release is true because this statement runs only once.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, countCallable(_statement, true), continuation);
  }

  @Override
  @NotNull
  public Flow<Integer> observeEventCount() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM error_events", 0);
    // The Flow re-runs the count whenever error_events changes, so its statement is not released
    // after each run.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"error_events"}, countCallable(_statement, false));
  }

  private Callable<Integer> countCallable(final RoomSQLiteQuery _statement, final boolean release) {
    return new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty result or a NULL count gives 0.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          if (release) {
            _statement.release();
          }
        }
      }
    };
  }
}
