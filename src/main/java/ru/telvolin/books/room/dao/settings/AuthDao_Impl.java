/*
 * Reads and clears the stored authentication record, both as suspending Room calls. Clearing goes
 * through one reusable delete statement inside a transaction. Reading runs a SELECT * and builds
 * an AuthEntity from the first row only, assembling a nested Premium value from the two premium_
 * prefixed columns.
 */
package ru.telvolin.books.room.dao.settings;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.telvolin.books.entity.pojo.Premium;
import ru.telvolin.books.room.entities.settings.AuthEntity;

public final class AuthDao_Impl implements AuthDao {
  private final RoomDatabase __db;

  /**
   * Prepared once in the constructor and reused by every deleteAll call through acquire and
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AuthDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so it clears every row of the table.
        return "DELETE from auth_entity";
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired outside the transaction and released in the outer finally, so the statement
        // returns to the holder even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction is what commits the delete; if
            // executeUpdateDelete throws, this is skipped and the deletion rolls back.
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
  public Object getAuth(final Continuation<? super AuthEntity> $completion) {
    final String _sql = "SELECT * from auth_entity";
    // The query takes no arguments; the acquired object is released in the finally block once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Cancelling the calling coroutine signals this to abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AuthEntity>() {
      @Override
      @Nullable
      public AuthEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every index is looked up by name before reading, and a missing column throws, so a
          // table lacking any of these columns fails here instead of giving partial data.
          final int _cursorIndexOfMsisdn = CursorUtil.getColumnIndexOrThrow(_cursor, "msisdn");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfInfoMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "infoMessage");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppsFlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "appsFlayerId");
          final int _cursorIndexOfIsMtsClient = CursorUtil.getColumnIndexOrThrow(_cursor, "isMtsClient");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
          final int _cursorIndexOfNumberType = CursorUtil.getColumnIndexOrThrow(_cursor, "numberType");
          final int _cursorIndexOfSsoToken = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoToken");
          final int _cursorIndexOfSsoExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoExpiresAt");
          final int _cursorIndexOfIdToken = CursorUtil.getColumnIndexOrThrow(_cursor, "idToken");
          final int _cursorIndexOfIsForeign = CursorUtil.getColumnIndexOrThrow(_cursor, "isForeign");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_link");
          final int _cursorIndexOfIsShowPremiumBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "premium_isShowPremiumBanner");
          final AuthEntity _result;
          // An empty table leaves the result null; with several rows, only the first is mapped.
          if (_cursor.moveToFirst()) {
            final long _tmpMsisdn = _cursor.getLong(_cursorIndexOfMsisdn);
            final String _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            final String _tmpInfoMessage = _cursor.getString(_cursorIndexOfInfoMessage);
            final String _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAppsFlayerId = _cursor.getString(_cursorIndexOfAppsFlayerId);
            // Boolean columns hold integers, so any non-zero value reads as true, e.g. 1 gives
            // true and 0 gives false.
            final boolean _tmpIsMtsClient = _cursor.getInt(_cursorIndexOfIsMtsClient) != 0;
            final String _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
            final String _tmpNumberType = _cursor.getString(_cursorIndexOfNumberType);
            // These three columns may hold NULL, so each is checked with isNull first; getLong on
            // a NULL column would give 0 rather than null.
            final String _tmpSsoToken = _cursor.isNull(_cursorIndexOfSsoToken) ? null : _cursor.getString(_cursorIndexOfSsoToken);
            final Long _tmpSsoExpiresAt = _cursor.isNull(_cursorIndexOfSsoExpiresAt) ? null : _cursor.getLong(_cursorIndexOfSsoExpiresAt);
            final String _tmpIdToken = _cursor.isNull(_cursorIndexOfIdToken) ? null : _cursor.getString(_cursorIndexOfIdToken);
            final boolean _tmpIsForeign = _cursor.getInt(_cursorIndexOfIsForeign) != 0;
            final Premium _tmpPremium;
            // Premium is left null only when both its columns are NULL; if either has a value the
            // object is built and the other field may still be null, e.g. a link with a NULL
            // banner flag gives a Premium whose flag is null.
            if (!(_cursor.isNull(_cursorIndexOfLink) && _cursor.isNull(_cursorIndexOfIsShowPremiumBanner))) {
              final String _tmpLink = _cursor.isNull(_cursorIndexOfLink) ? null : _cursor.getString(_cursorIndexOfLink);
              // Read as a nullable Boolean so a NULL column stays null instead of becoming false.
              final Boolean _tmpIsShowPremiumBanner = _cursor.isNull(_cursorIndexOfIsShowPremiumBanner) ? null : _cursor.getInt(_cursorIndexOfIsShowPremiumBanner) != 0;
              _tmpPremium = new Premium(_tmpLink, _tmpIsShowPremiumBanner);
            } else {
              _tmpPremium = null;
            }
            // The constructor takes Premium between the client flag and the operator id, so this
            // argument order differs from the order the columns were read.
            _result = new AuthEntity(_tmpMsisdn, _tmpAccessToken, _tmpInfoMessage, _tmpId, _tmpAppsFlayerId, _tmpIsMtsClient, _tmpPremium, _tmpOperatorId, _tmpNumberType, _tmpSsoToken, _tmpSsoExpiresAt, _tmpIdToken, _tmpIsForeign);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This entity needs no type converters.
    return Collections.emptyList();
  }
}
