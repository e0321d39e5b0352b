/*
 * Room access to the epub_bookmarks_entity table through two suspending operations. deleteAll
 * clears the table inside a write transaction, and getAll reads every row into an
 * EpubBookmarksEntity list. Both hand their database work to CoroutinesRoom.execute as a Callable,
 * and the coroutine resumes with its result. The delete reuses one SharedSQLiteStatement for the
 * life of the DAO, acquired and released on each call. The read acquires a pooled RoomSQLiteQuery
 * per call and releases it once the cursor is done.
 */
package ru.telvolin.books.room.dao.bookmarks;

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

import ru.telvolin.books.room.entities.bookmarks.EpubBookmarksEntity;
import ru.telvolin.books.room.entities.favorites.ModificationStateEntity;

public final class EpubBookmarksDao_Impl implements EpubBookmarksDao {
  private final RoomDatabase __db;

  /**
   * One compiled DELETE statement shared across calls. Every acquire must be matched by a release,
   * or later calls cannot reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EpubBookmarksDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass only supplies the SQL text. Compiling and reusing the statement are
    // left to SharedSQLiteStatement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM epub_bookmarks_entity";
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // The true argument is Room's inTransaction flag, so this write is dispatched for
    // transactional work.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // Nested finally blocks ensure the transaction always ends and the statement is always
        // released, even if the delete throws.
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Reached only after the delete returns. If executeUpdateDelete throws, this line is
            // skipped and endTransaction rolls the delete back.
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
  public Object getAll(final Continuation<? super List<EpubBookmarksEntity>> $completion) {
    final String _sql = "SELECT * FROM epub_bookmarks_entity";
    // Zero bind arguments because the SQL has no placeholders. The pooled query is released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A cancellation signal for this query, so a cancelled coroutine can stop the read while it
    // runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means this read does not run in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EpubBookmarksEntity>>() {
      @Override
      @NonNull
      public List<EpubBookmarksEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once, before the loop. A column missing from the
          // result set throws IllegalArgumentException instead of yielding -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
          final int _cursorIndexOfRootIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rootIndex");
          final int _cursorIndexOfSubRootIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "subRootIndex");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfUpdateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeStamp");
          final int _cursorIndexOfModificationState = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationState");
          // Presized to the row count. An empty table returns an empty list, never null.
          final List<EpubBookmarksEntity> _result = new ArrayList<EpubBookmarksEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // isSync is stored as an integer and read as nonzero-means-true, e.g. 1 gives true and
            // 0 gives false. modificationState is stored as the enum's name text and converted by
            // the helper below.
            final EpubBookmarksEntity _item = new EpubBookmarksEntity(
                _cursor.getInt(_cursorIndexOfId),
                _cursor.getInt(_cursorIndexOfContentId),
                _cursor.getString(_cursorIndexOfChapterName),
                _cursor.getInt(_cursorIndexOfRootIndex),
                _cursor.getInt(_cursorIndexOfSubRootIndex),
                _cursor.getString(_cursorIndexOfText),
                _cursor.getInt(_cursorIndexOfIsSync) != 0,
                _cursor.getLong(_cursorIndexOfUpdateTimeStamp),
                __ModificationStateEntity_stringToEnum(_cursor.getString(_cursorIndexOfModificationState)));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when mapping a row throws, so the cursor is closed and the query goes back
          // to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list: the only non-primitive column, the enum, is mapped by the switch below
   * rather than by a converter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Matches the stored text exactly and case-sensitively, e.g. "EDITED" gives EDITED. Any other
   * text, such as "edited", throws IllegalArgumentException, which makes the whole getAll call
   * fail.
   */
  private ModificationStateEntity __ModificationStateEntity_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NONE": return ModificationStateEntity.NONE;
      case "ADDED": return ModificationStateEntity.ADDED;
      case "EDITED": return ModificationStateEntity.EDITED;
      case "REMOVED": return ModificationStateEntity.REMOVED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
