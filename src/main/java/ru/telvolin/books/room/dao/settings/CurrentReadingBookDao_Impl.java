/*
 * Reads and deletes the book currently being read, stored in base_content_entity, together with
 * its authors, which live in books_author_entity and are linked through the
 * books_and_authors_entity junction table. Each query binds one argument, runs as a suspend call
 * through CoroutinesRoom.execute, and closes its cursor and releases its statement in finally
 * blocks. The three deletes share __execute, each with its own reusable SharedSQLiteStatement.
 * deleteBookByKey wraps the parent class's logic in one transaction. getCurrentBook reads the book
 * row, then loads authors for its id in one batched join before building the result.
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

import ru.telvolin.books.room.entities.offline.base.ImageUrlEntity;
import ru.telvolin.books.room.entities.settings.current.book.BaseContentEntity;
import ru.telvolin.books.room.entities.settings.current.book.BookAuthorEntity;
import ru.telvolin.books.room.entities.settings.current.book.ContentTypeEntity;
import ru.telvolin.books.room.entities.settings.current.book.FileTypeEntity;
import ru.telvolin.books.room.mappers.converters.ContentTypeConverter;
import ru.telvolin.books.room.relations.BaseBookWithAuthors;

public final class CurrentReadingBookDao_Impl extends CurrentReadingBookDao {
  /**
   * Every statement and query in this class runs against this database, which also opens the
   * explicit transactions.
   */
  private final RoomDatabase __db;

  /**
   * getCurrentBook uses this to turn the stored contentType text into ContentTypeEntity. It is
   * created here rather than supplied by the database.
   */
  private final ContentTypeConverter __contentTypeConverter = new ContentTypeConverter();

  /**
   * Reused for every delete of the book row by key; acquire and release in __execute bracket each
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCurrentBook;

  /**
   * Reused for every delete of an author row by id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBookAuthor;

  /**
   * Reused for every delete of junction rows by book id.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCrossRefsByBookId;

  public CurrentReadingBookDao_Impl(@NonNull final RoomDatabase __db) {
    super();
    this.__db = __db;
    // Each anonymous SharedSQLiteStatement only supplies its SQL. The library compiles it on
    // acquire and reuses it while no other caller holds it.
    this.__preparedStmtOfDeleteCurrentBook = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM base_content_entity WHERE `key` = ?";
      }
    };
    this.__preparedStmtOfDeleteBookAuthor = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM books_author_entity WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteCrossRefsByBookId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM books_and_authors_entity WHERE `bookId` = ?";
      }
    };
  }

  /**
   * Runs the parent class's deleteBookByKey inside one withTransaction block. The transactions
   * that __execute opens for each delete nest inside it, so the whole sequence commits or rolls
   * back together.
   */
  @Override
  public Object deleteBookByKey(final String key, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CurrentReadingBookDao_Impl.super.deleteBookByKey(key, __cont), $completion);
  }

  /**
   * Shared body of the three deletes. It acquires the statement and binds arg at position 1: as
   * text when it is a String, otherwise as a long after a cast to Integer, so any other type
   * throws ClassCastException. It then runs the delete in its own transaction on Room's
   * transaction dispatcher.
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
            // The affected row count is ignored, so a key or id that matches nothing still
            // completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Ending without setTransactionSuccessful rolls the delete back, so a failed statement
            // leaves the table unchanged.
            __db.endTransaction();
          }
        } finally {
          // Runs on every path so the shared statement can be handed to the next caller instead of
          // staying checked out.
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
   * Removes every junction row for the book, for all of its authors, in one statement.
   */
  @Override
  protected Object deleteCrossRefsByBookId(final int bookId, final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfDeleteCrossRefsByBookId, bookId, $completion);
  }

  /**
   * Returns the book with this key and its authors, or null when no row matches. The inTransaction
   * flag and the explicit beginTransaction keep the book read and the author read in one
   * transaction, so both see the same data.
   */
  @Override
  public Object getCurrentBook(final String key, final Continuation<? super BaseBookWithAuthors> $completion) {
    final String _sql = "SELECT * FROM base_content_entity WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, key);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<BaseBookWithAuthors>() {
      @Override
      @Nullable
      public BaseBookWithAuthors call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Positions are looked up by name because SELECT * fixes no column order. A missing
            // column throws IllegalArgumentException.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalogId");
            final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
            final int _cursorIndexOfExtraSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl_extraSmall");
            final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl_small");
            final int _cursorIndexOfMiddle = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl_middle");
            final int _cursorIndexOfLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl_large");
            final int _cursorIndexOfExtraLarge = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl_extraLarge");
            // Maps each distinct book id in the result to an author list, which
            // __fetchRelationshipBooksAuthorEntity fills. The keys are ids read as long.
            final LongSparseArray<ArrayList<BookAuthorEntity>> _collectionAuthors = new LongSparseArray<ArrayList<BookAuthorEntity>>();
            // The first pass only gathers ids. containsKey keeps a repeated id from replacing a
            // list that already exists.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              if (!_collectionAuthors.containsKey(_tmpKey)) {
                _collectionAuthors.put(_tmpKey, new ArrayList<BookAuthorEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            // Example: the key matches one row with id 7, so the map is {7: []}. The fetch binds
            // 7, and for junction rows (7, 3) and (7, 5) it adds authors 3 and 5 to that list.
            // With no matching row the map is empty, no author query runs, and the result below is
            // null.
            __fetchRelationshipBooksAuthorEntity(_collectionAuthors);
            final BaseBookWithAuthors _result;
            // Only the first row becomes the result; any further rows with the same key are
            // ignored.
            if (_cursor.moveToFirst()) {
              // An unknown fileType text makes __FileTypeEntity_stringToEnum throw
              // IllegalArgumentException. That skips setTransactionSuccessful, so the transaction
              // ends unsuccessfully.
              final ContentTypeEntity _tmpContentType = __contentTypeConverter.fromRoomString(_cursor.getString(_cursorIndexOfContentType));
              // The five imageUrl_ columns are passed to ImageUrlEntity in order from extraSmall
              // to extraLarge.
              final ImageUrlEntity _tmpImageUrl = new ImageUrlEntity(_cursor.getString(_cursorIndexOfExtraSmall),
                  _cursor.getString(_cursorIndexOfSmall), _cursor.getString(_cursorIndexOfMiddle),
                  _cursor.getString(_cursorIndexOfLarge), _cursor.getString(_cursorIndexOfExtraLarge));
              final BaseContentEntity _tmpBaseContentEntity = new BaseContentEntity(_cursor.getString(_cursorIndexOfKey),
                  _cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle),
                  _cursor.getInt(_cursorIndexOfCatalogId), _tmpContentType,
                  __FileTypeEntity_stringToEnum(_cursor.getString(_cursorIndexOfFileType)), _tmpImageUrl);
              // Uses the same id as the map key. A book with no junction rows therefore gets the
              // empty list created in the first pass, not null.
              final ArrayList<BookAuthorEntity> _tmpAuthorsCollection = _collectionAuthors.get(_cursor.getLong(_cursorIndexOfId));
              _result = new BaseBookWithAuthors(_tmpBaseContentEntity, _tmpAuthorsCollection);
            } else {
              _result = null;
            }
            // Success is marked only after the result is fully built, so any exception above ends
            // the transaction unsuccessfully.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Both are freed on every path, including exceptions, before endTransaction runs in
            // the outer finally.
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
   * True when at least one base_content_entity row has this key.
   */
  @Override
  public Object isCurrentBookExist(final String key, final Continuation<? super Boolean> $completion) {
    return __queryBoolean("SELECT EXISTS(SELECT * FROM base_content_entity WHERE `key` = ?)", key, $completion);
  }

  /**
   * True while any junction row still references authorId, whatever book it belongs to.
   */
  @Override
  protected Object isCurrentBookAuthorExist(final int authorId, final Continuation<? super Boolean> $completion) {
    return __queryBoolean("SELECT EXISTS(SELECT * FROM books_and_authors_entity WHERE `authorId` = ?)", authorId, $completion);
  }

  /**
   * Shared body of both EXISTS checks, run outside a transaction. arg binds as text when it is a
   * String, otherwise as a long after a cast to Integer. EXISTS yields one row holding 0 or 1;
   * nonzero means true, and a cursor with no row also gives false.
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
   * Returns the author ids linked to bookId through the junction table. The list is presized to
   * the row count and is empty when the book has no links.
   */
  @Override
  protected Object getBookAuthorIdsByBookId(final int bookId, final Continuation<? super List<Integer>> $completion) {
    final String _sql = "SELECT `authorId` FROM books_and_authors_entity WHERE `bookId` = ?";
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
   * Returns the id stored for key. It is null when no row matches or the id column is NULL, and
   * only the first matching row is read.
   */
  @Override
  protected Object getBookIdByKey(final String key, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT `id` FROM base_content_entity WHERE `key` = ?";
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
   * Returns an empty list, so no converter instances have to be supplied from outside.
   * ContentTypeConverter is created directly in the field above.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Matches the stored fileType text to FileTypeEntity by exact, case-sensitive name. Any other
   * text, for example "pdf", throws IllegalArgumentException.
   */
  private FileTypeEntity __FileTypeEntity_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "EPUB": return FileTypeEntity.EPUB;
      case "MP3": return FileTypeEntity.MP3;
      case "PDF": return FileTypeEntity.PDF;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Fills each list in _map with the authors linked to that list's book id, using one IN query
   * over all keys. It runs inside the caller's transaction, and no query runs for an empty map.
   */
  private void __fetchRelationshipBooksAuthorEntity(
      @NonNull final LongSparseArray<ArrayList<BookAuthorEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `books_author_entity`.`id` AS `id`,`books_author_entity`.`name` AS `name`,_junction.`bookId` FROM `books_and_authors_entity` AS _junction INNER JOIN `books_author_entity` ON (_junction.`authorId` = `books_author_entity`.`id`) WHERE _junction.`bookId` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key. For keys 4 and 9 the clause ends IN (?,?), and 4 and 9 are bound at
    // positions 1 and 2 in the map's key order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    for (int i = 0; i < _inputSize; i++) {
      _stmt.bindLong(i + 1, _map.keyAt(i));
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Column 2 is the junction bookId, following the select list id, name, bookId. Rows whose
      // bookId has no list in the map are skipped.
      while (_cursor.moveToNext()) {
        final ArrayList<BookAuthorEntity> _tmpRelation = _map.get(_cursor.getLong(2));
        if (_tmpRelation != null) {
          _tmpRelation.add(new BookAuthorEntity(_cursor.getInt(0), _cursor.getString(1)));
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
