/*
 * Stores child mode settings as key/value text rows, each key being an enum value saved as its
 * constant name. Writes replace a row that clashes on its key, deletes remove a row by key through
 * a reusable statement, and reads return one key's value either once or as a Flow that re-runs the
 * query whenever the settings table changes. Every enum-to-text step goes through one private
 * switch, so writes and lookups use the same strings.
 */
package ru.telvolin.books.room.dao.settings;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import ru.telvolin.books.room.entities.settings.ChildModeSettingsEntity;
import ru.telvolin.books.room.entities.settings.ChildSettingsKey;

public final class ChildSettingsDao_Impl implements ChildSettingsDao {
  private final RoomDatabase __db;

  /**
   * Shared replace-on-conflict insert whose bind order must match the key, value column list.
   */
  private final EntityInsertionAdapter<ChildModeSettingsEntity> __insertionAdapterOfChildModeSettingsEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSetting;

  public ChildSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChildModeSettingsEntity = new EntityInsertionAdapter<ChildModeSettingsEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE lets an insert overwrite the row that clashes with it on a unique key instead
        // of failing.
        return "INSERT OR REPLACE INTO `child_mode_settings_entity` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChildModeSettingsEntity entity) {
        // The key is stored through the same converter the queries use, so the WHERE key = ?
        // lookups match what was written.
        statement.bindString(1, __ChildSettingsKey_enumToString(entity.getKey()));
        statement.bindString(2, entity.getValue());
      }
    };
    this.__preparedStmtOfDeleteSetting = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM child_mode_settings_entity WHERE `key` = ?";
      }
    };
  }

  @Override
  public Object insertSetting(final ChildModeSettingsEntity entity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChildModeSettingsEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSetting(final ChildSettingsKey key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSetting.acquire();
        // Bound before the transaction opens; the outer finally releases the statement whether or
        // not the delete succeeds.
        _stmt.bindString(1, __ChildSettingsKey_enumToString(key));
        try {
          __db.beginTransaction();
          try {
            // Deleting a key with no row affects nothing and still commits.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteSetting.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getSetting(final ChildSettingsKey key, final Continuation<? super String> $completion) {
    final String _sql = "SELECT value FROM child_mode_settings_entity WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, __ChildSettingsKey_enumToString(key));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Returns null both when no row matches and when the value column is NULL; only the
          // first row's value is read.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<String> getSettingFlow(final ChildSettingsKey key) {
    final String _sql = "SELECT value FROM child_mode_settings_entity WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, __ChildSettingsKey_enumToString(key));
    // The table name array tells Room which table to watch; each change to it re-runs this
    // callable and emits the new value.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"child_mode_settings_entity"}, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
        } finally {
          // Only the cursor is closed here because the same query is reused on every re-run of the
          // flow.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this callable is finalized, since the flow may run it
        // many times before then.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private String __ChildSettingsKey_enumToString(@NonNull final ChildSettingsKey _value) {
    switch (_value) {
      case AGE: return "AGE";
      case PASSWORD: return "PASSWORD";
      // An enum constant without a case here throws, so a newly added key fails when bound until
      // it is given a string.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
