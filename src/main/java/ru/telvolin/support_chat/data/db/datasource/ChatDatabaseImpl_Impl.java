/*
 * Room database for the support chat. It builds the SQLite open helper, registers sixteen tables
 * with an invalidation tracker and can empty all of them in one transaction. It also lazily hands
 * out one accessor object for each of fifteen interfaces. createOpenHelper plugs a RoomOpenHelper,
 * driven by ChatDatabaseOpenHelperDelegate, into the helper factory from the configuration. The
 * static methods let that delegate reach protected base-class state: the callback list, the open
 * connection and the tracker setup. Each getter caches its object in a volatile field behind
 * double-checked locking on this, so every caller of a given getter shares one instance built with
 * this database.
 */
package ru.telvolin.support_chat.data.db.datasource;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.telvolin.support_chat.UnsupportedDaoImpl;
import ru.telvolin.support_chat.ChatAttachmentListener;
import ru.telvolin.support_chat.ChatDao;
import ru.telvolin.support_chat.GreetingDao;
import ru.telvolin.support_chat.ChatDaoHolder;
import ru.telvolin.support_chat.ChatDaoProvider;
import ru.telvolin.support_chat.ChatDatabase;
import ru.telvolin.support_chat.ChatDatabaseDao;
import ru.telvolin.support_chat.SourceTypeDao;
import ru.telvolin.support_chat.ChatEventMarker;
import ru.telvolin.support_chat.ChatEventSink;
import ru.telvolin.support_chat.ChatHistoryListener;
import ru.telvolin.support_chat.ChatListener;
import ru.telvolin.support_chat.ChatNotifier;
import ru.telvolin.support_chat.ChatSettingsListener;
import ru.telvolin.support_chat.ChatStateListener;
import ru.telvolin.support_chat.ChatStateMarker;
import ru.telvolin.support_chat.ClientMessageDaoImpl;
import ru.telvolin.support_chat.ChatMessageDaoImpl;
import ru.telvolin.support_chat.DialogDao;
import ru.telvolin.support_chat.FileMessageRepository;
import ru.telvolin.support_chat.MarkerInterface;
import ru.telvolin.support_chat.MessageRepository;
import ru.telvolin.support_chat.RequestSender;
import ru.telvolin.support_chat.SourceTypeDaoImpl;
import ru.telvolin.support_chat.SurveyDao;
import ru.telvolin.support_chat.SurveyDaoImpl;
import ru.telvolin.support_chat.SurveyDaoProvider;
import ru.telvolin.support_chat.TokenDaoRef;
import ru.telvolin.support_chat.UiStateMarker;

/**
 * Overrides the ChatDatabaseImpl getters. Each field below stays null until its getter first runs.
 */
public final class ChatDatabaseImpl_Impl extends ChatDatabaseImpl {
    /**
     * These fields are volatile so that a thread reading a non-null value outside the lock also
     * sees a fully constructed object.
     */
    public volatile SourceTypeDaoImpl sourceTypeDao;
    public volatile GreetingDao messageDao;
    public volatile ChatDao chatDao;
    public volatile ChatDatabase chatDatabase;
    public volatile FileMessageRepository fileMessageRepository;
    public volatile ChatMessageDaoImpl chatMessageDao;
    public volatile ClientMessageDaoImpl clientMessageDao;
    public volatile DialogDao dialogDao;
    public volatile ChatDaoHolder chatDaoHolder;
    public volatile UnsupportedDaoImpl answerDaoProvider;
    public volatile SurveyDao surveyDao;
    public volatile SurveyDaoProvider surveyDaoProvider;
    public volatile ChatDaoProvider chatDaoProvider;
    public volatile SurveyDaoImpl surveyDaoImpl;
    public volatile ChatDatabaseDao chatDatabaseDao;

    // Accessors to protected RoomDatabase state for the open helper delegate.
    public static List getDestructiveMigrationCallbacks(ChatDatabaseImpl_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getCreateCallbacks(ChatDatabaseImpl_Impl impl) {
        return impl.mCallbacks;
    }

    public static List getOpenCallbacks(ChatDatabaseImpl_Impl impl) {
        return impl.mCallbacks;
    }

    /**
     * Stores the connection the delegate has just opened in the base class's mDatabase field.
     */
    public static void setDatabase(ChatDatabaseImpl_Impl impl, SupportSQLiteDatabase database) {
        impl.mDatabase = database;
    }

    /**
     * Passes the opened connection to the protected internalInitInvalidationTracker of the base
     * class.
     */
    public static void initInvalidationTracker(ChatDatabaseImpl_Impl impl, SupportSQLiteDatabase database) {
        impl.internalInitInvalidationTracker(database);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper gets the delegate and two identity strings, then serves as the SQLite
        // callback. Schema creation, identity checks and migrations therefore run through the
        // delegate when the file is opened.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new ChatDatabaseOpenHelperDelegate(this), "319666e515e34b5eaf9f5471c7b14cc9", "e6db1ced917c1e1e967b3f5342a7abd4");
        // The context and database name come from the Room configuration. The factory in that
        // configuration chooses the concrete helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are declared, so both maps stay empty. Observers are notified
        // only for changes to the sixteen tables named in the call below.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "dialog","client_text_message","greeting","system_message","operator_text_message","client_image_message","client_file_message","operator_image_message","operator_file_message","survey","answer_option","bot_text_message","buttons","unsupported","appeal","service");
    }

    @Override
    public final void clearAllTables() {
        // Room throws here when called on the main thread, unless the database allows main-thread
        // queries, because the deletes and VACUUM block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All sixteen deletes run in one transaction, in the same table order as the tracker
            // list. If any DELETE throws, setTransactionSuccessful is skipped and endTransaction
            // rolls back every delete.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `dialog`");
            _db.execSQL("DELETE FROM `client_text_message`");
            _db.execSQL("DELETE FROM `greeting`");
            _db.execSQL("DELETE FROM `system_message`");
            _db.execSQL("DELETE FROM `operator_text_message`");
            _db.execSQL("DELETE FROM `client_image_message`");
            _db.execSQL("DELETE FROM `client_file_message`");
            _db.execSQL("DELETE FROM `operator_image_message`");
            _db.execSQL("DELETE FROM `operator_file_message`");
            _db.execSQL("DELETE FROM `survey`");
            _db.execSQL("DELETE FROM `answer_option`");
            _db.execSQL("DELETE FROM `bot_text_message`");
            _db.execSQL("DELETE FROM `buttons`");
            _db.execSQL("DELETE FROM `unsupported`");
            _db.execSQL("DELETE FROM `appeal`");
            _db.execSQL("DELETE FROM `service`");
            super.setTransactionSuccessful();
        } finally {
            // This runs even after a failure. The transaction is ended first, then the write-ahead
            // log is checkpointed in full so the emptied pages reach the main file.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When the caller already holds an outer
            // transaction, the file is therefore left at its current size.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each of the fifteen accessor interfaces maps to an empty list, so none of them requires
        // a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MarkerInterface.class, Collections.emptyList());
        _typeConvertersMap.put(ChatSettingsListener.class, Collections.emptyList());
        _typeConvertersMap.put(ChatHistoryListener.class, Collections.emptyList());
        _typeConvertersMap.put(UiStateMarker.class, Collections.emptyList());
        _typeConvertersMap.put(ChatStateMarker.class, Collections.emptyList());
        _typeConvertersMap.put(ChatNotifier.class, Collections.emptyList());
        _typeConvertersMap.put(MessageRepository.class, Collections.emptyList());
        _typeConvertersMap.put(ChatListener.class, Collections.emptyList());
        _typeConvertersMap.put(ChatAttachmentListener.class, Collections.emptyList());
        _typeConvertersMap.put(ChatEventMarker.class, Collections.emptyList());
        _typeConvertersMap.put(ChatStateListener.class, Collections.emptyList());
        _typeConvertersMap.put(RequestSender.class, Collections.emptyList());
        _typeConvertersMap.put(TokenDaoRef.class, Collections.emptyList());
        _typeConvertersMap.put(ChatEventSink.class, Collections.emptyList());
        _typeConvertersMap.put(SourceTypeDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto-migrations are declared. This method and the next return
        // fresh empty collections, so no schema version step is covered here.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<Migration>();
    }

    @Override
    public final SourceTypeDao getChatDependencies() {
        // The unlocked read returns a cached object cheaply. On null, the lock on this is taken
        // before building. The same pattern repeats in every getter below.
        if (sourceTypeDao != null) {
            return sourceTypeDao;
        } else {
            synchronized(this) {
                // Another thread may have filled the field while this one waited for the lock.
                // Checking again ensures only one SourceTypeDaoImpl is ever built.
                if(sourceTypeDao == null) {
                    sourceTypeDao = new SourceTypeDaoImpl(this);
                }
                return sourceTypeDao;
            }
        }
    }

    /**
     * The cached field's type differs from the returned interface; here the GreetingDao instance is
     * handed out as a ChatSettingsListener.
     */
    @Override
    public final ChatSettingsListener getChatSettingsListener() {
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized(this) {
                if(messageDao == null) {
                    messageDao = new GreetingDao(this);
                }
                return messageDao;
            }
        }
    }

    @Override
    public final ChatEventSink getChatEventSink() {
        if (chatDao != null) {
            return chatDao;
        } else {
            synchronized(this) {
                if(chatDao == null) {
                    chatDao = new ChatDao(this);
                }
                return chatDao;
            }
        }
    }

    @Override
    public final ChatHistoryListener getChatHistoryListener() {
        if (chatDatabase != null) {
            return chatDatabase;
        } else {
            synchronized(this) {
                if(chatDatabase == null) {
                    chatDatabase = new ChatDatabase(this);
                }
                return chatDatabase;
            }
        }
    }

    @Override
    public final ChatStateListener getChatStateListener() {
        if (fileMessageRepository != null) {
            return fileMessageRepository;
        } else {
            synchronized(this) {
                if(fileMessageRepository == null) {
                    fileMessageRepository = new FileMessageRepository(this);
                }
                return fileMessageRepository;
            }
        }
    }

    @Override
    public final MessageRepository getMessageRepository() {
        if (chatMessageDao != null) {
            return chatMessageDao;
        } else {
            synchronized(this) {
                if(chatMessageDao == null) {
                    chatMessageDao = new ChatMessageDaoImpl(this);
                }
                return chatMessageDao;
            }
        }
    }

    @Override
    public final ChatNotifier getChatNotifier() {
        if (clientMessageDao != null) {
            return clientMessageDao;
        } else {
            synchronized(this) {
                if(clientMessageDao == null) {
                    clientMessageDao = new ClientMessageDaoImpl(this);
                }
                return clientMessageDao;
            }
        }
    }

    @Override
    public final ChatListener getChatListener() {
        if (dialogDao != null) {
            return dialogDao;
        } else {
            synchronized(this) {
                if(dialogDao == null) {
                    dialogDao = new DialogDao(this);
                }
                return dialogDao;
            }
        }
    }

    @Override
    public final ChatAttachmentListener getChatAttachmentListener() {
        if (chatDaoHolder != null) {
            return chatDaoHolder;
        } else {
            synchronized(this) {
                if(chatDaoHolder == null) {
                    chatDaoHolder = new ChatDaoHolder(this);
                }
                return chatDaoHolder;
            }
        }
    }

    @Override
    public final TokenDaoRef getTokenDaoRef() {
        if (answerDaoProvider != null) {
            return answerDaoProvider;
        } else {
            synchronized(this) {
                if(answerDaoProvider == null) {
                    answerDaoProvider = new UnsupportedDaoImpl(this);
                }
                return answerDaoProvider;
            }
        }
    }

    @Override
    public final RequestSender getRequestSender() {
        if (surveyDao != null) {
            return surveyDao;
        } else {
            synchronized(this) {
                if(surveyDao == null) {
                    surveyDao = new SurveyDao(this);
                }
                return surveyDao;
            }
        }
    }

    @Override
    public final UiStateMarker getUiStateMarker() {
        if (surveyDaoProvider != null) {
            return surveyDaoProvider;
        } else {
            synchronized(this) {
                if(surveyDaoProvider == null) {
                    surveyDaoProvider = new SurveyDaoProvider(this);
                }
                return surveyDaoProvider;
            }
        }
    }

    @Override
    public final ChatStateMarker getChatStateMarker() {
        if (chatDaoProvider != null) {
            return chatDaoProvider;
        } else {
            synchronized(this) {
                if(chatDaoProvider == null) {
                    chatDaoProvider = new ChatDaoProvider(this);
                }
                return chatDaoProvider;
            }
        }
    }

    @Override
    public final MarkerInterface getMarkerInterface() {
        if (surveyDaoImpl != null) {
            return surveyDaoImpl;
        } else {
            synchronized(this) {
                if(surveyDaoImpl == null) {
                    surveyDaoImpl = new SurveyDaoImpl(this);
                }
                return surveyDaoImpl;
            }
        }
    }

    @Override
    public final ChatEventMarker getChatEventMarker() {
        if (chatDatabaseDao != null) {
            return chatDatabaseDao;
        } else {
            synchronized(this) {
                if(chatDatabaseDao == null) {
                    chatDatabaseDao = new ChatDatabaseDao(this);
                }
                return chatDatabaseDao;
            }
        }
    }
}
