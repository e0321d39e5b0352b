/*
 * Clears and reads saved reading and listening positions kept in three tables, one each for EPUB,
 * PDF and audio. Each delete runs one fixed DELETE statement built once in the constructor, inside
 * its own transaction, and acquires and releases that shared statement around the call. Each read
 * selects the whole table off the caller's thread and maps columns by name into the matching
 * entity type. It returns the list through the coroutine Continuation. The methods share only the
 * database and these statements, so no call order is required.
 */
package ru.telvolin.books.room.dao.position;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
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

import ru.telvolin.books.room.entities.positions.ContentAudioPositionEntity;
import ru.telvolin.books.room.entities.positions.EpubPositionEntity;
import ru.telvolin.books.room.entities.positions.PdfPositionEntity;

public final class PositionsDao_Impl implements PositionsDao {
  private final RoomDatabase __db;

  /**
   * Four reusable statements, one per delete method, each handed out and taken back through
   * acquire/release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEpubPositions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPdfPositions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWrongAudioPositions;

  public PositionsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAllEpubPositions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM epub_positions_entity";
      }
    };
    this.__preparedStmtOfDeleteAllPdfPositions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM pdf_positions_entity";
      }
    };
    // Empties only content_audio_positions_entity; EPUB and PDF rows are cleared by their own
    // methods.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM content_audio_positions_entity";
      }
    };
    // Removes audio rows whose fileId is zero or negative: fileId 0 or -1 goes, fileId 1 stays. A
    // NULL fileId doesn't satisfy the comparison, so such rows are kept.
    this.__preparedStmtOfDeleteAllWrongAudioPositions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM content_audio_positions_entity WHERE `fileId`<=0";
      }
    };
  }

  @Override
  public Object deleteAllEpubPositions(final Continuation<? super Unit> $completion) {
    // Transactional write: the delete commits only if setTransactionSuccessful is reached;
    // otherwise endTransaction rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEpubPositions.acquire();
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
          // Released in the outer finally so the shared statement returns for reuse even if the
          // delete throws.
          __preparedStmtOfDeleteAllEpubPositions.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllPdfPositions(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPdfPositions.acquire();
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
          __preparedStmtOfDeleteAllPdfPositions.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Same acquire, transaction, release pattern, applied to the audio positions table.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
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

  /**
   * Cleanup of audio rows with a non-positive fileId; rows with a positive fileId are left as they
   * are.
   */
  @Override
  public Object deleteAllWrongAudioPositions(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWrongAudioPositions.acquire();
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
          __preparedStmtOfDeleteAllWrongAudioPositions.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Reads every EPUB position row; an empty table gives an empty list.
   */
  @Override
  public Object getAllEpubPositionData(final Continuation<? super List<EpubPositionEntity>> $completion) {
    final String _sql = "SELECT * FROM epub_positions_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read with no transaction. The signal lets coroutine cancellation abort
    // the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EpubPositionEntity>>() {
      @Override
      @NonNull
      public List<EpubPositionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by column name, so the table's column order doesn't matter. A
          // missing column throws before any row is read.
          final int _i0 = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "readProgress");
          final int _i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "rootIndex");
          final int _i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
          final int _i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
          final List<EpubPositionEntity> _result = new ArrayList<EpubPositionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // readProgress is read as a float. isFull is stored as an integer, and any nonzero
            // value becomes true.
            _result.add(new EpubPositionEntity(_cursor.getString(_i0), _cursor.getInt(_i1), _cursor.getFloat(_i2), _cursor.getInt(_i3), _cursor.getInt(_i4), _cursor.getLong(_i5), _cursor.getInt(_i6) != 0));
          }
          return _result;
        } finally {
          // The cursor and the pooled query are both freed only after the list is built; the query
          // object can't be reused afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads every audio position row, including any whose fileId is zero or less unless
   * deleteAllWrongAudioPositions ran first.
   */
  @Override
  public Object getAllAudioPositionData(final Continuation<? super List<ContentAudioPositionEntity>> $completion) {
    final String _sql = "SELECT * FROM content_audio_positions_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContentAudioPositionEntity>>() {
      @Override
      @NonNull
      public List<ContentAudioPositionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _i0 = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
          final int _i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
          final int _i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
          final List<ContentAudioPositionEntity> _result = new ArrayList<ContentAudioPositionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Audio rows carry a fileId and offset instead of a progress fraction. isFull becomes
            // true for any nonzero stored value.
            _result.add(new ContentAudioPositionEntity(_cursor.getString(_i0), _cursor.getInt(_i1), _cursor.getInt(_i2), _cursor.getInt(_i3), _cursor.getLong(_i4), _cursor.getInt(_i5) != 0));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads every PDF position row; here the position is a page number rather than a root index and
   * offset.
   */
  @Override
  public Object getAllPdfPositionData(final Continuation<? super List<PdfPositionEntity>> $completion) {
    final String _sql = "SELECT * FROM pdf_positions_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PdfPositionEntity>>() {
      @Override
      @NonNull
      public List<PdfPositionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _i0 = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "readProgress");
          final int _i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
          final List<PdfPositionEntity> _result = new ArrayList<PdfPositionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new PdfPositionEntity(_cursor.getString(_i0), _cursor.getInt(_i1), _cursor.getFloat(_i2), _cursor.getInt(_i3), _cursor.getLong(_i4), _cursor.getInt(_i5) != 0));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reports that this DAO needs no type converter classes.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
