/*
 * Saves and reads reading positions for school content, with each call run as a suspending
 * coroutine operation on the given RoomDatabase. The constructor builds one insertion adapter
 * whose statement replaces a clashing row, so saving a position for the same key overwrites the
 * old one. Reads filter on user, content and the full flag together, and map at most one row back
 * into a position entity.
 */
package ru.telvolin.books.room.dao.position;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.telvolin.books.room.entities.positions.SchoolContentPositionEntity;

public final class SchoolPositionsDao_Impl implements SchoolPositionsDao {
  /**
   * The database every operation runs against; the insertion adapter below is bound to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Holds the prepared replace-on-conflict insert, shared by every insert call, so its bind order
   * must keep matching the column list in createQuery.
   */
  private final EntityInsertionAdapter<SchoolContentPositionEntity> __insertionAdapterOfSchoolContentPositionEntity;

  public SchoolPositionsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSchoolContentPositionEntity = new EntityInsertionAdapter<SchoolContentPositionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE makes SQLite delete a row that conflicts on a unique or primary key
        // before inserting, so re-saving a position replaces its values instead of failing.
        return "INSERT OR REPLACE INTO `school_content_positions_entity` (`userId`,`contentId`,`readProgress`,`rootIndex`,`updateTime`,`isFull`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SchoolContentPositionEntity entity) {
        // Placeholders are 1-based and follow the column order above: userId, contentId,
        // readProgress, rootIndex, updateTime, isFull.
        statement.bindString(1, entity.getUserId());
        statement.bindLong(2, entity.getContentId());
        statement.bindDouble(3, entity.getReadProgress());
        statement.bindLong(4, entity.getRootIndex());
        statement.bindLong(5, entity.getUpdateTime());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; getPositionData binds its
        // isFull argument the same way so the comparison matches.
        statement.bindLong(6, entity.isFull() ? 1 : 0);
      }
    };
  }

  @Override
  public Object insert(final SchoolContentPositionEntity positionEntity,
      final Continuation<? super Unit> $completion) {
    // The true argument makes Room run the callable on its transaction executor, and the coroutine
    // resumes with Unit once it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSchoolContentPositionEntity.insert(positionEntity);
          // Without marking success, endTransaction in the finally block rolls the insert back; an
          // exception from insert skips this line and so discards the write.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getPositionData(final String userId, final int contentId, final boolean isFull,
      final Continuation<? super SchoolContentPositionEntity> $completion) {
    final String _sql = "SELECT * FROM school_content_positions_entity WHERE `userId`=? AND `contentId`=? AND `isFull` =?";
    // Takes a pooled query with room for three bound arguments; it must be released, which the
    // finally block does after the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindString(1, userId);
    _statement.bindLong(2, contentId);
    _statement.bindLong(3, isFull ? 1 : 0);
    // Lets cancelling the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SchoolContentPositionEntity>() {
      @Override
      @Nullable
      public SchoolContentPositionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name so SELECT * works whatever the column order; a missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOfReadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "readProgress");
          final int _cursorIndexOfRootIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rootIndex");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
          // No matching row gives null rather than an exception; when several rows match, only the
          // first is read.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          // The stored isFull integer becomes a boolean by testing for non-zero, so a stored 1
          // gives true and 0 gives false.
          return new SchoolContentPositionEntity(_cursor.getString(_cursorIndexOfUserId),
              _cursor.getInt(_cursorIndexOfContentId), _cursor.getFloat(_cursorIndexOfReadProgress),
              _cursor.getInt(_cursorIndexOfRootIndex), _cursor.getLong(_cursorIndexOfUpdateTime),
              _cursor.getInt(_cursorIndexOfIsFull) != 0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The entity needs no type converters, so the list is empty.
    return Collections.emptyList();
  }
}
