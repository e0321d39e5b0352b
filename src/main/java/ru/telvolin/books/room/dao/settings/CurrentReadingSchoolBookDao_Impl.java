/*
 * Reads and deletes the school book currently being read, stored in base_school_book_entity,
 * together with its authors from school_books_author_entity, which are linked through
 * school_books_and_authors_entity. The three deletes go through __execute, each with a reusable
 * SharedSQLiteStatement, and deleteBookByKey runs the parent's logic in one transaction so they
 * commit together. getCurrentBook collects the book id, loads authors for it in one batched join
 * inside the same transaction, then builds the result from the first row. The remaining lookups
 * are single-argument reads that close their cursor and release their statement in finally.
 */
package ru.telvolin.books.room.dao.settings;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.telvolin.books.room.entities.settings.current.schoolbook.BaseSchoolBookEntity;
import ru.telvolin.books.room.entities.settings.current.schoolbook.SchoolBookAuthorEntity;
import ru.telvolin.books.room.relations.BaseSchoolBookWithAuthors;

public final class CurrentReadingSchoolBookDao_Impl extends CurrentReadingSchoolBookDao {
  /**
   * Every statement and query here runs against this database, which also opens the explicit
   * transactions.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every delete of the school book row by key.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCurrentBook;

  /**
   * Reused for every delete of a school book author by id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookAuthor;

  /**
   * Reused for every delete of school book junction rows by book id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCrossRefsByBookId;

  public CurrentReadingSchoolBookDao_Impl(@NonNull final RoomDatabase __db) {
    super();
    this.__db = __db;
    // Each SharedSQLiteStatement only supplies its SQL. The library compiles it on acquire and
    // reuses it while it is free.
    this.__preparedStmtOfDeleteCurrentBook = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM base_school_book_entity WHERE `key` = ?";
      }
    };
    this.__preparedStmtOfDeleteBookAuthor = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM school_books_author_entity WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteCrossRefsByBookId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM school_books_and_authors_entity WHERE `bookId` = ?";
      }
    };
  }

  /**
   * Wraps the parent class's deleteBookByKey in withTransaction. The per-delete transactions
   * opened by __execute nest inside it, so a failure part way rolls back every step.
   */
  @Override
  public Object deleteBookByKey(final String key, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CurrentReadingSchoolBookDao_Impl.super.deleteBookByKey(key, __cont), $completion);
  }

  /**
   * Shared body of the three deletes. It binds arg at position 1 as text for a String, otherwise
   * as a long after a cast to Integer, so another type throws ClassCastException. It then runs the
   * delete in its own transaction.
   */
  private Object __execute(final SharedSQLiteStatement statement, final Object arg,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        if (arg instanceof String) {
          _stmt.bindString(1, (String) arg);
        } else {
          _stmt.bindLong(1, (Integer) arg);
        }
        try {
          __db.beginTransaction();
          try {
            // The affected row count is not checked, so deleting something absent still completes
            // normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Without setTransactionSuccessful this rolls back, leaving the table unchanged on
            // failure.
            __db.endTransaction();
          }
        } finally {
          // Always returns the statement so later deletes can reuse it.
          statement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  protected Object deleteCurrentBook(final String key, final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfDeleteCurrentBook, key, $completion);
  }

  @Override
  protected Object deleteBookAuthor(final int id, final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfDeleteBookAuthor, id, $completion);
  }

  /**
   * Clears all junction rows for the book at once, whichever authors they point at.
   */
  @Override
  protected Object deleteCrossRefsByBookId(final int bookId, final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfDeleteCrossRefsByBookId, bookId, $completion);
  }

  /**
   * Returns the school book with this key and its authors, or null when nothing matches. The book
   * row and the author rows are read in one transaction so they agree.
   */
  @Override
  public Object getCurrentBook(final String key, final Continuation<? super BaseSchoolBookWithAuthors> $completion) {
    final String _sql = "SELECT * FROM base_school_book_entity WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, key);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<BaseSchoolBookWithAuthors>() {
      @Override
      @Nullable
      public BaseSchoolBookWithAuthors call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Indices are looked up by name because SELECT * has no fixed order. A missing column
            // throws IllegalArgumentException.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfIsByPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "isByPurchase");
            final int _cursorIndexOfIsBySubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "isBySubscription");
            final int _cursorIndexOfHasPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPreview");
            // One author list per distinct book id in the result, filled later by
            // __fetchRelationshipSchoolBooksAuthorEntity.
            final LongSparseArray<ArrayList<SchoolBookAuthorEntity>> _collectionAuthors = new LongSparseArray<ArrayList<SchoolBookAuthorEntity>>();
            // The first pass only collects ids; containsKey keeps a repeated id from discarding an
            // existing list.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionAuthors.containsKey(_tmpKey)) {
                _collectionAuthors.put(_tmpKey, new ArrayList<SchoolBookAuthorEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            // Example: a row with id 12 yields the map {12: []}. The join then adds one
            // SchoolBookAuthorEntity for each junction row whose bookId is 12. An empty result
            // skips the query.
            __fetchRelationshipSchoolBooksAuthorEntity(_collectionAuthors);
            final BaseSchoolBookWithAuthors _result;
            if (_cursor.moveToFirst()) {
              // The three flags are stored as integers; any nonzero value reads as true, and 0
              // reads as false.
              final BaseSchoolBookEntity _tmpBaseSchoolBookEntity = new BaseSchoolBookEntity(_cursor.getString(_cursorIndexOfKey),
                  _cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle),
                  _cursor.getInt(_cursorIndexOfIsByPurchase) != 0, _cursor.getInt(_cursorIndexOfIsBySubscription) != 0,
                  _cursor.getInt(_cursorIndexOfHasPreview) != 0);
              // A book without junction rows gets its empty list from the first pass, not null.
              final ArrayList<SchoolBookAuthorEntity> _tmpAuthorsCollection = _collectionAuthors.get(_cursor.getLong(_cursorIndexOfId));
              _result = new BaseSchoolBookWithAuthors(_tmpBaseSchoolBookEntity, _tmpAuthorsCollection);
            } else {
              _result = null;
            }
            // Success is marked only once the result exists, so an exception above ends the
            // transaction unsuccessfully.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Both are freed on every path before endTransaction runs in the outer finally.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * True while any school book junction row still references authorId.
   */
  @Override
  public Object isCurrentBookAuthorExist(final int authorId, final Continuation<? super Boolean> $completion) {
    return __queryBoolean("SELECT EXISTS(SELECT * FROM school_books_and_authors_entity WHERE `authorId` = ?)", authorId, $completion);
  }

  /**
   * Shared EXISTS check run outside a transaction. A String arg binds as text, and anything else
   * is cast to Integer and bound as a long. The single 0-or-1 row maps to false or true, and an
   * empty cursor gives false.
   */
  private Object __queryBoolean(final String _sql, final Object arg, final Continuation<? super Boolean> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (arg instanceof String) {
      _statement.bindString(1, (String) arg);
    } else {
      _statement.bindLong(1, (Integer) arg);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Author ids linked to bookId, in cursor order. The list is empty when there are no junction
   * rows.
   */
  @Override
  protected Object getBookAuthorIdsByBookId(final int bookId, final Continuation<? super List<Integer>> $completion) {
    final String _sql = "SELECT `authorId` FROM school_books_and_authors_entity WHERE `bookId` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, bookId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      @NonNull
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.getInt(0));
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
   * The id for key, or null when no row matches or the value is NULL. Only the first matching row
   * is used.
   */
  @Override
  protected Object getBookIdByKey(final String key, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT `id` FROM base_school_book_entity WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, key);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * An empty list means no converter instances have to be provided for this class.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each list in _map with the authors linked to its book id through one IN query over all
   * keys. It runs inside the caller's transaction and does nothing for an empty map.
   */
  private void __fetchRelationshipSchoolBooksAuthorEntity(
      @NonNull final LongSparseArray<ArrayList<SchoolBookAuthorEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `school_books_author_entity`.`id` AS `id`,`school_books_author_entity`.`name` AS `name`,`school_books_author_entity`.`count` AS `count`,_junction.`bookId` FROM `school_books_and_authors_entity` AS _junction INNER JOIN `school_books_author_entity` ON (_junction.`authorId` = `school_books_author_entity`.`id`) WHERE _junction.`bookId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, bound in the map's key order. For keys 3 and 8 the query ends IN
    // (?,?), with 3 and 8 at positions 1 and 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    for (int i = 0; i < _inputSize; i++) {
      _stmt.bindLong(i + 1, _map.keyAt(i));
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        // Column 3 is the junction bookId, after id, name and count. Rows whose bookId is not in
        // the map are skipped.
        final ArrayList<SchoolBookAuthorEntity> _tmpRelation = _map.get(_cursor.getLong(3));
        if (_tmpRelation != null) {
          _tmpRelation.add(new SchoolBookAuthorEntity(_cursor.getInt(0), _cursor.getString(1), _cursor.getInt(2)));
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
