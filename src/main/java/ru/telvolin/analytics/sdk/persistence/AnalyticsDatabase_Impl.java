/*
 * Room database class that creates the SQLite schema for five tables, tracks changes to them and
 * exposes five lazily created DAOs. createOpenHelper wires a RoomOpenHelper delegate whose
 * callbacks create or drop tables and pass lifecycle events on to registered callbacks. onOpen
 * also records the opened database and starts invalidation tracking, which the flow in
 * SessionStore relies on. Each DAO getter uses double-checked locking on a volatile field, so
 * concurrent callers share one instance.
 */
package ru.telvolin.analytics.sdk.persistence;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.telvolin.analytics.sdk.CommonEventDao;
import ru.telvolin.analytics.sdk.CommonEventDao_Impl;
import ru.telvolin.analytics.sdk.ErrorEventDao;
import ru.telvolin.analytics.sdk.EventDao;
import ru.telvolin.analytics.sdk.LogDao;
import ru.telvolin.analytics.sdk.ScreenDao;
import ru.telvolin.analytics.sdk.ScreenDao_Impl;
import ru.telvolin.analytics.sdk.SessionDao;
import ru.telvolin.analytics.sdk.SessionDatabase;
import ru.telvolin.analytics.sdk.SessionStore;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
  // Written into room_master_table when tables are created and passed to RoomOpenHelper as both
  // identity hashes, which Room checks against the stored value when it opens an existing file.
  private static final String IDENTITY_HASH = "5c1f0e2d8a7b4c3e9f60a1b2c3d4e5f6";

  private volatile CommonEventDao _commonEventDao;

  private volatile SessionDao _sessionDao;

  private volatile ScreenDao _screenDao;

  private volatile ErrorEventDao _errorEventDao;

  private volatile LogDao _logDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 36 is the schema version handed to Room's open helper.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(36) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets these statements run on a file where some of the tables already exist
        // without failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `common_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event` TEXT NOT NULL, `event_type` TEXT NOT NULL, `created_at` INTEGER, `is_sending` INTEGER NOT NULL)");
        // session and screen both use sessionId as the primary key, so each holds at most one row
        // per session id, and their timestamp columns are nullable INTEGERs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`sessionId` TEXT NOT NULL, `sessionIndex` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `startedAt` INTEGER, `lastEventAt` INTEGER, PRIMARY KEY(`sessionId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `screen` (`sessionId` TEXT NOT NULL, `screenName` TEXT NOT NULL, `openedAt` INTEGER, PRIMARY KEY(`sessionId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `error_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL)");
        // removed_events is keyed by sessionIndex, not sessionId, and its sessionId may be NULL.
        // This key is what makes the INSERT OR REPLACE in SessionDatabase keep one row per index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `removed_events` (`sessionId` TEXT, `sessionIndex` INTEGER NOT NULL, `countRemoved` INTEGER NOT NULL, PRIMARY KEY(`sessionIndex`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `common_events`");
        db.execSQL("DROP TABLE IF EXISTS `session`");
        db.execSQL("DROP TABLE IF EXISTS `screen`");
        db.execSQL("DROP TABLE IF EXISTS `error_events`");
        db.execSQL("DROP TABLE IF EXISTS `removed_events`");
        // Registered callbacks hear about the destructive migration after the tables are gone; the
        // list is null when no callbacks were added.
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database is recorded and invalidation tracking started before any callback is
        // notified; the table-change signals used by SessionStore's flow come from this tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All five tables are listed so that writes to any of them notify observers, such as the flow
    // on session. No shadow tables or views exist, hence the empty maps.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "common_events","session","screen","error_events","removed_events");
  }

  @Override
  public void clearAllTables() {
    // Called on the main thread, this throws before the database is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five tables are emptied in one transaction, so a failure partway through leaves every
      // row in place.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `common_events`");
      _db.execSQL("DELETE FROM `session`");
      _db.execSQL("DELETE FROM `screen`");
      _db.execSQL("DELETE FROM `error_events`");
      _db.execSQL("DELETE FROM `removed_events`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint and VACUUM run in finally, after the transaction ends. VACUUM is skipped while
      // the connection is still inside an outer transaction, because SQLite does not allow VACUUM
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each listed DAO interface to the converter classes its implementation reports.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommonEventDao.class, CommonEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionDao.class, SessionStore.getRequiredConverters());
    _typeConvertersMap.put(ScreenDao.class, ScreenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogDao.class, SessionDatabase.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations are declared, so Room gets empty collections here
    // and from getAutoMigrations.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public CommonEventDao getEventDao() {
    // The unlocked first check returns the cached instance quickly, and the volatile field makes a
    // fully built instance visible to other threads.
    if (_commonEventDao != null) {
      return _commonEventDao;
    }
    // The second check under the lock keeps two threads that both saw null from creating two DAOs.
    synchronized(this) {
      if (_commonEventDao == null) {
        _commonEventDao = new CommonEventDao_Impl(this);
      }
      return _commonEventDao;
    }
  }

  @Override
  public SessionDao getSessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    }
    synchronized(this) {
      if (_sessionDao == null) {
        // SessionStore is the SessionDao implementation, built on this database.
        _sessionDao = new SessionStore(this);
      }
      return _sessionDao;
    }
  }

  @Override
  public ScreenDao getScreenDao() {
    if (_screenDao != null) {
      return _screenDao;
    }
    synchronized(this) {
      if (_screenDao == null) {
        _screenDao = new ScreenDao_Impl(this);
      }
      return _screenDao;
    }
  }

  @Override
  public ErrorEventDao getErrorDao() {
    if (_errorEventDao != null) {
      return _errorEventDao;
    }
    synchronized(this) {
      if (_errorEventDao == null) {
        // EventDao is the class that serves ErrorEventDao.
        _errorEventDao = new EventDao(this);
      }
      return _errorEventDao;
    }
  }

  @Override
  public LogDao getLogDao() {
    if (_logDao != null) {
      return _logDao;
    }
    synchronized(this) {
      if (_logDao == null) {
        // SessionDatabase is the LogDao implementation, sharing this database with the other DAOs.
        _logDao = new SessionDatabase(this);
      }
      return _logDao;
    }
  }
}
