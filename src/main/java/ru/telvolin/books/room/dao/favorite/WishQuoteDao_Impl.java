/*
 * Reads and clears favourite quotes stored across four tables: quotes, the books they come from,
 * authors, and a link table joining books to authors. getAll loads the quote rows and gathers
 * their bookIds. It then runs one batched query for authors, through the link table, and one for
 * books. It stitches the results into QuoteWithInfo objects inside one transaction so the tables
 * are read together. The four table-clearing statements are built by one helper and run through a
 * shared execute helper, while deleteAll wraps the parent's deleteAll in a single transaction.
 */
package ru.telvolin.books.room.dao.favorite;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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

import ru.telvolin.books.room.entities.favorites.ModificationStateEntity;
import ru.telvolin.books.room.entities.favorites.WishQuoteAuthorEntity;
import ru.telvolin.books.room.entities.favorites.WishQuoteBookEntity;
import ru.telvolin.books.room.entities.favorites.WishQuoteEntity;
import ru.telvolin.books.room.entities.offline.base.ImageUrlEntity;
import ru.telvolin.books.room.mappers.converters.ContentTypeConverter;
import ru.telvolin.books.room.relations.QuoteWithInfo;

public final class WishQuoteDao_Impl extends WishQuoteDao {
  private final RoomDatabase __db;

  /**
   * One converter per DAO instance, used to turn the stored contentType string back into its type
   * while books are built.
   */
  private final ContentTypeConverter __contentTypeConverter = new ContentTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuotes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuoteBooks;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuoteAuthors;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQuoteCrossRefs;

  public WishQuoteDao_Impl(@NonNull final RoomDatabase __db) {
    super();
    this.__db = __db;
    // Each table gets its own reusable statement, so clearing one table doesn't touch the other
    // three.
    this.__preparedStmtOfDeleteAllQuotes = __statement(__db, "DELETE FROM wish_quote_entity");
    this.__preparedStmtOfDeleteAllQuoteBooks = __statement(__db, "DELETE FROM wish_quote_books_entity");
    this.__preparedStmtOfDeleteAllQuoteAuthors = __statement(__db, "DELETE FROM wish_quote_authors_entity");
    this.__preparedStmtOfDeleteAllQuoteCrossRefs = __statement(__db, "DELETE FROM wish_quote_books_and_authors_entity");
  }

  /**
   * Wraps a fixed SQL string in a SharedSQLiteStatement so its compiled form can be acquired and
   * reused across calls.
   */
  private static SharedSQLiteStatement __statement(final RoomDatabase __db, final String _query) {
    return new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return _query;
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // The parent's deleteAll runs inside one Room transaction, so every write it makes through
    // this database commits together or rolls back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> WishQuoteDao_Impl.super.deleteAll(__cont), $completion);
  }

  /**
   * Shared body for the four protected delete methods. It acquires the given statement, runs it in
   * a transaction that commits only if setTransactionSuccessful is reached, and releases it in the
   * outer finally even when the delete throws.
   */
  private Object __execute(final SharedSQLiteStatement statement, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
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
    }, $completion);
  }

  /**
   * Clears wish_quote_entity only; book, author and link rows stay in place.
   */
  @Override
  protected Object deleteAllQuotes(final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfDeleteAllQuotes, $completion);
  }

  @Override
  protected Object deleteAllQuoteBooks(final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfDeleteAllQuoteBooks, $completion);
  }

  @Override
  protected Object deleteAllQuoteAuthors(final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfDeleteAllQuoteAuthors, $completion);
  }

  @Override
  protected Object deleteAllQuoteCrossRefs(final Continuation<? super Unit> $completion) {
    return __execute(__preparedStmtOfDeleteAllQuoteCrossRefs, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<QuoteWithInfo>> $completion) {
    final String _sql = "SELECT * FROM wish_quote_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // true runs the read as a transaction, so the quote rows and the rows fetched for them in the
    // follow-up queries reflect the same database state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<QuoteWithInfo>>() {
      @Override
      @NonNull
      public List<QuoteWithInfo> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfUpdateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimeStamp");
            final int _cursorIndexOfModificationState = CursorUtil.getColumnIndexOrThrow(_cursor, "modificationState");
            final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
            final int _cursorIndexOfRootIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rootIndex");
            final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
            // The first pass collects each distinct bookId. Authors get an empty list per key, so
            // a book with no linked authors yields an empty list rather than null. Books get a
            // null placeholder so the key exists for the IN query and the containsKey check.
            // Example: bookIds 3, 3, 5 give keys {3, 5}.
            final LongSparseArray<ArrayList<WishQuoteAuthorEntity>> _collectionAuthors = new LongSparseArray<ArrayList<WishQuoteAuthorEntity>>();
            final LongSparseArray<WishQuoteBookEntity> _collectionQuoteBook = new LongSparseArray<WishQuoteBookEntity>();
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfBookId);
              if (!_collectionAuthors.containsKey(_tmpKey)) {
                _collectionAuthors.put(_tmpKey, new ArrayList<WishQuoteAuthorEntity>());
              }
              _collectionQuoteBook.put(_tmpKey, null);
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // one.
            _cursor.moveToPosition(-1);
            __fetchRelationshipWishQuoteAuthorsEntity(_collectionAuthors);
            __fetchRelationshipWishQuoteBooksEntity(_collectionQuoteBook);
            // The second pass rebuilds each quote and attaches the author list and book stored
            // under its bookId. Quotes with the same bookId share one author list instance.
            final List<QuoteWithInfo> _result = new ArrayList<QuoteWithInfo>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final WishQuoteEntity _tmpQuote = new WishQuoteEntity(_cursor.getInt(_cursorIndexOfId),
                  _cursor.getInt(_cursorIndexOfBookId), _cursor.getString(_cursorIndexOfText),
                  _cursor.getLong(_cursorIndexOfUpdateTimeStamp),
                  __ModificationStateEntity_stringToEnum(_cursor.getString(_cursorIndexOfModificationState)),
                  _cursor.getInt(_cursorIndexOfIsSync) != 0, _cursor.getInt(_cursorIndexOfRootIndex),
                  _cursor.getInt(_cursorIndexOfOffset));
              final long _tmpKey = _cursor.getLong(_cursorIndexOfBookId);
              final WishQuoteBookEntity _tmpQuoteBook = _collectionQuoteBook.get(_tmpKey);
              // Every quote must have a book row. If none was found, this exception leaves before
              // setTransactionSuccessful, the transaction rolls back, and the caller gets no
              // partial list.
              if (_tmpQuoteBook == null) {
                throw new IllegalStateException("Relationship item 'quoteBook' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'bookId' and entityColumn named 'bookId'.");
              }
              _result.add(new QuoteWithInfo(_tmpQuote, _collectionAuthors.get(_tmpKey), _tmpQuoteBook));
            }
            // Reached only after every row has been converted.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps the stored name back to the enum by exact, case-sensitive match. An unknown name throws
   * IllegalArgumentException, and a null value makes the string switch throw NullPointerException.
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

  /**
   * Appends _size comma-separated placeholders and a closing parenthesis to the prefix; for size 3
   * the clause ends "IN (?,?,?)". Callers pass the same size to acquire so the bind count matches.
   */
  private static String __keys(final String _prefix, final int _size) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(_prefix);
    StringUtil.appendPlaceholders(_stringBuilder, _size);
    _stringBuilder.append(")");
    return _stringBuilder.toString();
  }

  private void __fetchRelationshipWishQuoteAuthorsEntity(
      @NonNull final LongSparseArray<ArrayList<WishQuoteAuthorEntity>> _map) {
    // No quotes means no keys. Returning early skips the query and avoids an IN clause with no
    // placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Joins the link table to authors and also selects the link's bookId. That bookId is read back
    // to find the book list an author belongs to, so an author linked to two requested books is
    // added to both lists.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(__keys("SELECT `wish_quote_authors_entity`.`id` AS `id`,`wish_quote_authors_entity`.`name` AS `name`,_junction.`bookId` FROM `wish_quote_books_and_authors_entity` AS _junction INNER JOIN `wish_quote_authors_entity` ON (_junction.`authorId` = `wish_quote_authors_entity`.`id`) WHERE _junction.`bookId` IN (", _map.size()), _map.size());
    for (int i = 0; i < _map.size(); i++) {
      // Bind indexes start at 1, so key i goes to placeholder i + 1.
      _stmt.bindLong(i + 1, _map.keyAt(i));
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        // Column positions follow the SELECT order: 0 author id, 1 name, 2 bookId. A bookId not
        // among the keys is ignored.
        final ArrayList<WishQuoteAuthorEntity> _tmpRelation = _map.get(_cursor.getLong(2));
        if (_tmpRelation != null) {
          _tmpRelation.add(new WishQuoteAuthorEntity(_cursor.getInt(0), _cursor.getString(1)));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void __fetchRelationshipWishQuoteBooksEntity(@NonNull final LongSparseArray<WishQuoteBookEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Book columns are read by position: 0 bookId, 1 title, 2 contentType, 3 catalogId, 4 to 8
    // image URLs from extra small to extra large.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(__keys("SELECT `bookId`,`bookTitle`,`contentType`,`catalogId`,`imageUrl_extraSmall`,`imageUrl_small`,`imageUrl_middle`,`imageUrl_large`,`imageUrl_extraLarge` FROM `wish_quote_books_entity` WHERE `bookId` IN (", _map.size()), _map.size());
    for (int i = 0; i < _map.size(); i++) {
      _stmt.bindLong(i + 1, _map.keyAt(i));
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(0);
        // Only requested keys are filled. A bookId with no row keeps its null placeholder, which
        // getAll then rejects.
        if (_map.containsKey(_tmpKey)) {
          // The five URL columns are combined into one ImageUrlEntity that is embedded in the
          // book.
          final ImageUrlEntity _tmpImageUrl = new ImageUrlEntity(_cursor.getString(4), _cursor.getString(5),
              _cursor.getString(6), _cursor.getString(7), _cursor.getString(8));
          _map.put(_tmpKey, new WishQuoteBookEntity(_cursor.getInt(0), _cursor.getString(1),
              __contentTypeConverter.fromRoomString(_cursor.getString(2)), _cursor.getInt(3), _tmpImageUrl));
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
