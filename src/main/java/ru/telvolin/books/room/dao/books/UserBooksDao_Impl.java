/*
 * Implements UserBooksDao with Room: three whole-table deletes, three whole-table reads that turn
 * each row into an entity, and one default interface method run inside a transaction. Each suspend
 * method passes a Callable to CoroutinesRoom.execute, which runs it on a Room executor and resumes
 * the continuation with its result. The DELETE statements are built once in the constructor and
 * shared by every call; each call acquires one, runs it in its own transaction and releases it.
 * Each read takes a pooled RoomSQLiteQuery per call and gives it back, together with the cursor,
 * in a finally block.
 */
package ru.telvolin.books.room.dao.books;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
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

import ru.telvolin.books.room.entities.userbooks.UserBookEntity;
import ru.telvolin.books.room.entities.userbooks.UserBookEpubPositionEntity;
import ru.telvolin.books.room.entities.userbooks.UserBookPdfPositionEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserBooksDao_Impl implements UserBooksDao {
    // Database that every statement, query and transaction here runs against; the three shared
    // statements are bound to it at construction.
    private final RoomDatabase db;

    // Reusable statement: acquire hands out the compiled statement when it is free, so every
    // acquire must be paired with a release or later callers cannot reuse it.
    private final SharedSQLiteStatement deleteAllEpubStatement;

    private final SharedSQLiteStatement deleteAllPdfStatement;

    private final SharedSQLiteStatement deleteAllBooksStatement;

    public UserBooksDao_Impl(@NonNull final RoomDatabase db) {
        this.db = db;
        // Each createQuery holds a DELETE with no WHERE clause, so running it empties the whole
        // table rather than removing a single book's row.
        this.deleteAllEpubStatement = new SharedSQLiteStatement(db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM user_book_epub_positions_entity";
                return _query;
            }
        };
        this.deleteAllPdfStatement = new SharedSQLiteStatement(db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM user_book_pdf_positions_entity";
                return _query;
            }
        };
        this.deleteAllBooksStatement = new SharedSQLiteStatement(db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM user_books_entity";
                return _query;
            }
        };
    }

    @Override
    public Object deleteAllPositions(final Continuation<? super Unit> $completion) {
        // Runs the interface's default body through withTransaction, so the suspend DAO calls made
        // inside it join one transaction and commit or roll back together instead of each
        // committing alone.
        return RoomDatabaseKt.withTransaction(db, (__cont) -> UserBooksDao.super.deleteAllPositions(__cont), $completion);
    }

    @Override
    public Object deleteAllEpub(final Continuation<? super Unit> $completion) {
        // Passing true marks the work as a write, so CoroutinesRoom runs it on the database's
        // transaction dispatcher rather than its query executor.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllEpubStatement.acquire();
                try {
                    // The transaction opens only after the statement is acquired; endTransaction
                    // in the finally rolls back whenever setTransactionSuccessful was not reached,
                    // for example when executeUpdateDelete throws.
                    db.beginTransaction();
                    try {
                        // The number of deleted rows is discarded; an already empty table deletes
                        // nothing and the call still completes with Unit.
                        _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    // Release sits in the outer finally so the shared statement is freed even when
                    // beginning or ending the transaction throws.
                    deleteAllEpubStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllPdf(final Continuation<? super Unit> $completion) {
        // Same acquire, transaction, release sequence as deleteAllEpub, applied to the PDF
        // positions table.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllPdfStatement.acquire();
                try {
                    db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteAllPdfStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllBooks(final Continuation<? super Unit> $completion) {
        // Empties the books table only; the EPUB and PDF position tables are left untouched and
        // need their own delete calls.
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllBooksStatement.acquire();
                try {
                    db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    deleteAllBooksStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getUserBooks(final Continuation<? super List<UserBookEntity>> $completion) {
        // No ORDER BY, so the list follows whatever row order SQLite returns, and callers should
        // not rely on any particular ordering.
        final String _sql = "SELECT * FROM user_books_entity";
        // Zero bind arguments, since the SQL has no placeholders; the query object comes from a
        // shared pool and must be released exactly once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Passing false marks this as a read; the cancellation signal lets CoroutinesRoom tie the
        // work to cancellation of the calling coroutine.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<UserBookEntity>>() {
            @Override
            @NonNull
            public List<UserBookEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop;
                    // getColumnIndexOrThrow throws when a column is missing, so a schema mismatch
                    // fails at once instead of reading the wrong column.
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
                    final int _cursorIndexOfUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "userData");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfCoverState = CursorUtil.getColumnIndexOrThrow(_cursor, "coverState");
                    // The initial capacity is the row count, so three rows give an ArrayList of
                    // capacity 3; an empty table returns an empty list, never null.
                    final List<UserBookEntity> _result = new ArrayList<UserBookEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserBookEntity _item;
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        final String _tmpFormat;
                        _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                        final String _tmpUserData;
                        _tmpUserData = _cursor.getString(_cursorIndexOfUserData);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpAuthor;
                        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        final String _tmpCoverState;
                        _tmpCoverState = _cursor.getString(_cursorIndexOfCoverState);
                        // The argument order must match the entity constructor: fileName, format,
                        // userData, title, author, coverState, all read as strings.
                        _item = new UserBookEntity(_tmpFileName,_tmpFormat,_tmpUserData,_tmpTitle,_tmpAuthor,_tmpCoverState);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query goes back to its pool, on both the
                    // normal and the exception path.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllEpubPosition(final Continuation<? super List<UserBookEpubPositionEntity>> $completion) {
        // Reads every EPUB position row without filtering, so a caller wanting one book's position
        // must select it from the returned list.
        final String _sql = "SELECT * FROM user_book_epub_positions_entity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<UserBookEpubPositionEntity>>() {
            @Override
            @NonNull
            public List<UserBookEpubPositionEntity> call() throws Exception {
                // The cursor is not copied (false) and no separate cancellation signal is passed
                // at this level.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfReadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "readProgress");
                    final int _cursorIndexOfRootIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "rootIndex");
                    final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
                    final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
                    final List<UserBookEpubPositionEntity> _result = new ArrayList<UserBookEpubPositionEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserBookEpubPositionEntity _item;
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        final float _tmpReadProgress;
                        // readProgress is read as a float, rootIndex and offset as ints, and
                        // updatedTime as a long, matching the primitive parameters of the entity
                        // constructor.
                        _tmpReadProgress = _cursor.getFloat(_cursorIndexOfReadProgress);
                        final int _tmpRootIndex;
                        _tmpRootIndex = _cursor.getInt(_cursorIndexOfRootIndex);
                        final int _tmpOffset;
                        _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
                        final long _tmpUpdatedTime;
                        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
                        // The row's five values go to the constructor in the order fileName,
                        // readProgress, rootIndex, offset, updatedTime.
                        _item = new UserBookEpubPositionEntity(_tmpFileName,_tmpReadProgress,_tmpRootIndex,_tmpOffset,_tmpUpdatedTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAllPdfPosition(final Continuation<? super List<UserBookPdfPositionEntity>> $completion) {
        // Mirrors getAllEpubPosition for PDF rows, which store a single page number instead of a
        // rootIndex and offset pair.
        final String _sql = "SELECT * FROM user_book_pdf_positions_entity";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<UserBookPdfPositionEntity>>() {
            @Override
            @NonNull
            public List<UserBookPdfPositionEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfReadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "readProgress");
                    // Resolved together with the other indexes before iteration, so a missing page
                    // column throws before any row is mapped.
                    final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
                    final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedTime");
                    final List<UserBookPdfPositionEntity> _result = new ArrayList<UserBookPdfPositionEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UserBookPdfPositionEntity _item;
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        final float _tmpReadProgress;
                        _tmpReadProgress = _cursor.getFloat(_cursorIndexOfReadProgress);
                        final int _tmpPage;
                        _tmpPage = _cursor.getInt(_cursorIndexOfPage);
                        final long _tmpUpdatedTime;
                        _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
                        // The entity is built from fileName, readProgress, page and updatedTime,
                        // in that order.
                        _item = new UserBookPdfPositionEntity(_tmpFileName,_tmpReadProgress,_tmpPage,_tmpUpdatedTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Same cleanup order as the other reads: close the cursor, then return the
                    // pooled query.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // An empty list means no type converters are needed, because every column maps directly to
        // a String, float, int or long.
        return Collections.emptyList();
    }
}
