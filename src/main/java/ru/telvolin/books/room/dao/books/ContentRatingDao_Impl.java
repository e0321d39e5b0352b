/*
 * Stores and reads per-content rating rows in book_rating_entity (contentId, rating, updatedTime)
 * through Room, with each call running as a suspend operation. The constructor builds reusable
 * insert, delete, update and clear statements once. Every public method hands a Callable to
 * CoroutinesRoom.execute, which completes the caller's Continuation with the result. Writes bind
 * entity fields into those shared statements, and the single read turns cursor rows back into
 * entities through __readAll; only the RoomDatabase passed in is shared between the methods.
 */
package ru.telvolin.books.room.dao.books;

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

import ru.telvolin.books.room.entities.rating.ContentRatingEntity;

public final class ContentRatingDao_Impl implements ContentRatingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContentRatingEntity> __insertionAdapterOfContentRatingEntity;

  private final EntityDeletionOrUpdateAdapter<ContentRatingEntity> __deletionAdapterOfContentRatingEntity;

  private final EntityDeletionOrUpdateAdapter<ContentRatingEntity> __updateAdapterOfContentRatingEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ContentRatingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // A row that conflicts with a stored key is replaced instead of raising an error, so inserting
    // the same contentId twice leaves the later values.
    this.__insertionAdapterOfContentRatingEntity = new EntityInsertionAdapter<ContentRatingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `book_rating_entity` (`contentId`,`rating`,`updatedTime`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ContentRatingEntity entity) {
        // Bind positions follow the column list in the query: 1 contentId, 2 rating, 3
        // updatedTime.
        statement.bindLong(1, entity.getContentId());
        statement.bindLong(2, entity.getRating());
        statement.bindLong(3, entity.getUpdatedTime());
      }
    };
    // Rows are matched by contentId alone, so the rating and time in the entity don't affect which
    // row goes; an entity with no stored row deletes nothing.
    this.__deletionAdapterOfContentRatingEntity = new EntityDeletionOrUpdateAdapter<ContentRatingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `book_rating_entity` WHERE `contentId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ContentRatingEntity entity) {
        statement.bindLong(1, entity.getContentId());
      }
    };
    // contentId is bound both as the new value and as the WHERE key. An entity {contentId 7,
    // rating 4, updatedTime 1000} binds 7, 4, 1000, 7 and rewrites row 7 in place. Entities with
    // no matching row change nothing and are not inserted; OR ABORT makes a constraint violation
    // fail the statement.
    this.__updateAdapterOfContentRatingEntity = new EntityDeletionOrUpdateAdapter<ContentRatingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `book_rating_entity` SET `contentId` = ?,`rating` = ?,`updatedTime` = ? WHERE `contentId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ContentRatingEntity entity) {
        statement.bindLong(1, entity.getContentId());
        statement.bindLong(2, entity.getRating());
        statement.bindLong(3, entity.getUpdatedTime());
        statement.bindLong(4, entity.getContentId());
      }
    };
    // Compiled statement shared by deleteAll, handed out and taken back through acquire/release
    // around each use.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM book_rating_entity";
      }
    };
  }

  @Override
  public Object insert(final List<? extends ContentRatingEntity> list, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a transactional write. The explicit begin, setSuccessful
    // and end below make the whole list commit or roll back together, so an exception partway
    // leaves none of the batch written.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfContentRatingEntity.insert(list);
          // Must be reached before the return. endTransaction in the finally commits only if this
          // ran; otherwise it rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Single-entity form of the same replace-on-conflict insert, also in its own transaction.
   */
  @Override
  public Object insert(final ContentRatingEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfContentRatingEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<? extends ContentRatingEntity> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per entity; the affected-row count it returns is
          // discarded here.
          __deletionAdapterOfContentRatingEntity.handleMultiple(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final List<? extends ContentRatingEntity> list, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfContentRatingEntity.handleMultiple(list);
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
        // acquire hands out the shared compiled statement, or a new one if another caller holds
        // it. The release in the outer finally returns it even when the delete throws.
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
   * Reads every row of book_rating_entity with no filter, so all stored ratings come back; an
   * empty table gives an empty list.
   */
  @Override
  public Object getNotSyncBookRating(final Continuation<? super List<ContentRatingEntity>> $completion) {
    final String _sql = "SELECT * FROM book_rating_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read with no transaction. The cancellation signal lets a cancelled
    // coroutine abort the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ContentRatingEntity>>() {
      @Override
      @NonNull
      public List<ContentRatingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readAll(_cursor);
        } finally {
          // The cursor and the pooled query are freed only after __readAll has finished.
          // _statement must not be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Resolves each column index by name once, then converts every row; getColumnIndexOrThrow throws
   * if a column is absent. The list is pre-sized to the cursor's row count.
   */
  private List<ContentRatingEntity> __readAll(final Cursor _cursor) {
          final int _cursorIndexOf_contentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
          final int _cursorIndexOf_rating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOf_updatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
    final List<ContentRatingEntity> _result = new ArrayList<ContentRatingEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new ContentRatingEntity(_cursor.getInt(_cursorIndexOf_contentId), _cursor.getInt(_cursorIndexOf_rating), _cursor.getLong(_cursorIndexOf_updatedTime)));
    }
    return _result;
  }

  /**
   * Reports that this DAO needs no type converter classes.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
