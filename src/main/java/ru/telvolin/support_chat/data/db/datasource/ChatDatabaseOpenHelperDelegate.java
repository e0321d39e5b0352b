/*
 * Creates, drops, opens and checks the SQLite schema of the chat database for Room's
 * RoomOpenHelper. createAllTables and dropAllTables build or remove sixteen data tables, and
 * onValidateSchema rebuilds the expected shape of each one and compares it with what TableInfo
 * reads from the file. The open, create and destructive-migration hooks pass the
 * SupportSQLiteDatabase on to callback lists taken from the ChatDatabaseImpl_Impl instance held in
 * chatDatabase. The same column, key and index definitions appear once as SQL and once as
 * TableInfo objects, so any schema change must be made in both places, together with the version
 * number and the stored identity hash.
 */
package ru.telvolin.support_chat.data.db.datasource;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Plugs into RoomOpenHelper as its Delegate. The helper calls these hooks at fixed points of
 * opening a database file, so the methods hold no state of their own beyond the database
 * reference.
 */
public final class ChatDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {

    /**
     * Owning database instance whose callback lists and open-time setup are reached through static
     * helpers on ChatDatabaseImpl_Impl. The delegate never replaces it after construction.
     */
    public final ChatDatabaseImpl_Impl chatDatabase;

    /**
     * Binds the delegate to one database instance. The version passed to the superclass is fixed
     * here and is not taken from the argument.
     */
    public ChatDatabaseOpenHelperDelegate(ChatDatabaseImpl_Impl chatDatabase) {
        // Schema version handed to RoomOpenHelper.Delegate, which Room compares against the
        // version stored in the file to decide between create, migrate or plain open. A schema
        // change that keeps 29 would skip migration for existing installs.
        super(29);
        this.chatDatabase = chatDatabase;
    }

    /**
     * Runs on a fresh file: creates every data table, the one index, and Room's master table with
     * the identity hash. IF NOT EXISTS makes each statement a no-op for a table that is already
     * there, so a rerun does not fail but also does not alter an existing table's columns.
     */
    @Override
    public void createAllTables(SupportSQLiteDatabase database) {
        // Every table keyed by user_key and id uses a two-part primary key in that order, so the
        // same id may exist once per user_key. Validation expects user_key at key position 1 and
        // id at position 2.
        database.execSQL("CREATE TABLE IF NOT EXISTS `dialog` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `start_at` INTEGER NOT NULL, `is_closed` INTEGER NOT NULL, `is_valuated` INTEGER NOT NULL, `name` TEXT, `photo_url` TEXT, PRIMARY KEY(`user_key`, `id`))");
        // dialog_id and text are nullable here; in operator_text_message text is NOT NULL, and the
        // two validation blocks mirror that difference.
        database.execSQL("CREATE TABLE IF NOT EXISTS `client_text_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `dialog_id` TEXT, `text` TEXT, `send_at` INTEGER NOT NULL, `status` TEXT NOT NULL, `is_new` INTEGER NOT NULL, PRIMARY KEY(`user_key`, `id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `greeting` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `dialog_id` TEXT, `send_at` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, PRIMARY KEY(`user_key`, `id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `system_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `dialog_id` TEXT, `send_at` INTEGER NOT NULL, `command_type` TEXT NOT NULL, `is_new` INTEGER NOT NULL, PRIMARY KEY(`user_key`, `id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `operator_text_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `dialog_id` TEXT, `text` TEXT NOT NULL, `send_at` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `operator_id` TEXT, `avatar_url` TEXT, `operator_name` TEXT, PRIMARY KEY(`user_key`, `id`))");
        // The client image and client file tables share an identical column list; only the table
        // name and entity differ.
        database.execSQL("CREATE TABLE IF NOT EXISTS `client_image_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `dialog_id` TEXT, `file_url` TEXT, `file_name` TEXT NOT NULL, `file_size_in_bytes` INTEGER NOT NULL, `send_at` INTEGER NOT NULL, `status` TEXT NOT NULL, `progress` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, PRIMARY KEY(`user_key`, `id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `client_file_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `dialog_id` TEXT, `file_url` TEXT, `file_name` TEXT NOT NULL, `file_size_in_bytes` INTEGER NOT NULL, `send_at` INTEGER NOT NULL, `status` TEXT NOT NULL, `progress` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, PRIMARY KEY(`user_key`, `id`))");
        // The operator image and file tables have no status column but add the three nullable
        // operator columns after is_new.
        database.execSQL("CREATE TABLE IF NOT EXISTS `operator_image_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `dialog_id` TEXT, `file_url` TEXT, `file_name` TEXT NOT NULL, `file_size_in_bytes` INTEGER NOT NULL, `send_at` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `operator_id` TEXT, `avatar_url` TEXT, `operator_name` TEXT, PRIMARY KEY(`user_key`, `id`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `operator_file_message` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `dialog_id` TEXT, `file_url` TEXT, `file_name` TEXT NOT NULL, `file_size_in_bytes` INTEGER NOT NULL, `send_at` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `operator_id` TEXT, `avatar_url` TEXT, `operator_name` TEXT, PRIMARY KEY(`user_key`, `id`))");
        // question_number and question_quantity are the only nullable INTEGER columns in survey;
        // every other column is NOT NULL.
        database.execSQL("CREATE TABLE IF NOT EXISTS `survey` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `question_type` TEXT NOT NULL, `question` TEXT NOT NULL, `date_end` TEXT NOT NULL, `question_number` INTEGER, `question_quantity` INTEGER, `send_at` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, PRIMARY KEY(`user_key`, `id`))");
        // The id is declared INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so SQLite assigns
        // a rowid when the insert gives none. Validation therefore expects notNull false for this
        // id, unlike the service table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `answer_option` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `survey_id` TEXT NOT NULL, `user_key` TEXT NOT NULL, `answer_number` TEXT NOT NULL, `description` TEXT NOT NULL)");
        // Plain, non-unique index on survey_id. Its exact name and column must match the
        // TableInfo.Index built in onValidateSchema, or answer_option fails validation.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_answer_option_survey_id` ON `answer_option` (`survey_id`)");
        // Three-part key of user_key, payload_id and index lets one payload hold several rows that
        // differ only by index. The column name is backtick-quoted because INDEX is an SQL
        // keyword.
        database.execSQL("CREATE TABLE IF NOT EXISTS `bot_text_message` (`index` INTEGER NOT NULL, `user_key` TEXT NOT NULL, `payload_id` TEXT NOT NULL, `dialog_id` TEXT, `text` TEXT NOT NULL, `send_at` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `bot_id` TEXT, `avatar_url` TEXT, `bot_name` TEXT, PRIMARY KEY(`user_key`, `payload_id`, `index`))");
        // Same three-part key as bot_text_message; link is the one nullable text column besides
        // dialog_id.
        database.execSQL("CREATE TABLE IF NOT EXISTS `buttons` (`index` INTEGER NOT NULL, `user_key` TEXT NOT NULL, `payload_id` TEXT NOT NULL, `dialog_id` TEXT, `text` TEXT NOT NULL, `link` TEXT, `send_at` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, PRIMARY KEY(`user_key`, `payload_id`, `index`))");
        database.execSQL("CREATE TABLE IF NOT EXISTS `unsupported` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `dialog_id` TEXT, `send_at` INTEGER NOT NULL, PRIMARY KEY(`user_key`, `id`))");
        // Unlike the other tables, several column names here are camelCase, and validation
        // compares names exactly, so renaming them to snake_case requires a matching change in
        // onValidateSchema.
        database.execSQL("CREATE TABLE IF NOT EXISTS `appeal` (`user_key` TEXT NOT NULL, `id` TEXT NOT NULL, `number` TEXT NOT NULL, `theme` TEXT NOT NULL, `createDate` INTEGER NOT NULL, `estimationDate` INTEGER NOT NULL, `status` TEXT NOT NULL, `serviceName` TEXT NOT NULL, `closeDate` INTEGER, `terminationReasonCode` TEXT, PRIMARY KEY(`user_key`, `id`))");
        // Here id is INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, so validation expects notNull
        // true, in contrast to answer_option.
        database.execSQL("CREATE TABLE IF NOT EXISTS `service` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `service_name` TEXT NOT NULL, `groupWithFeatures` TEXT)");
        // Room's own bookkeeping table, created last so that a file with data tables but no hash
        // row is never left behind by a completed run.
        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, overwriting any earlier hash.
        // RoomOpenHelper reads this value on later opens and compares it to the hash it expects
        // for the current schema.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '319666e515e34b5eaf9f5471c7b14cc9')");
    }

    /**
     * Removes each data table, then notifies destructive-migration callbacks. room_master_table is
     * not dropped here. The index on answer_option needs no separate statement because SQLite
     * drops a table's indexes with the table.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase database) {
        database.execSQL("DROP TABLE IF EXISTS `dialog`");
        database.execSQL("DROP TABLE IF EXISTS `client_text_message`");
        database.execSQL("DROP TABLE IF EXISTS `greeting`");
        database.execSQL("DROP TABLE IF EXISTS `system_message`");
        database.execSQL("DROP TABLE IF EXISTS `operator_text_message`");
        database.execSQL("DROP TABLE IF EXISTS `client_image_message`");
        database.execSQL("DROP TABLE IF EXISTS `client_file_message`");
        database.execSQL("DROP TABLE IF EXISTS `operator_image_message`");
        database.execSQL("DROP TABLE IF EXISTS `operator_file_message`");
        database.execSQL("DROP TABLE IF EXISTS `survey`");
        database.execSQL("DROP TABLE IF EXISTS `answer_option`");
        database.execSQL("DROP TABLE IF EXISTS `bot_text_message`");
        database.execSQL("DROP TABLE IF EXISTS `buttons`");
        database.execSQL("DROP TABLE IF EXISTS `unsupported`");
        database.execSQL("DROP TABLE IF EXISTS `appeal`");
        database.execSQL("DROP TABLE IF EXISTS `service`");
        // Callbacks run only after all drops, so they see the file with every data table already
        // gone.
        List<? extends RoomDatabase.Callback> callbacks = ChatDatabaseImpl_Impl.getDestructiveMigrationCallbacks(chatDatabase);
        // A null list means no callbacks were registered; the guard skips the loop instead of
        // throwing.
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onDestructiveMigration(database);
            }
        }
    }

    /**
     * Runs after createAllTables on a new file and forwards the event to each registered create
     * callback, in list order. Nothing is done when the list is null.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase database) {
        List<? extends RoomDatabase.Callback> callbacks = ChatDatabaseImpl_Impl.getCreateCallbacks(chatDatabase);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(database);
            }
        }
    }

    /**
     * Runs on every open after creation or migration has finished.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase database) {
        // The database reference and invalidation tracker are set up before any open callback
        // runs, so callback code that queries through chatDatabase runs after both calls have
        // completed.
        ChatDatabaseImpl_Impl.setDatabase(chatDatabase, database);
        ChatDatabaseImpl_Impl.initInvalidationTracker(chatDatabase, database);
        // Callbacks receive the same SupportSQLiteDatabase object that was just stored, not a new
        // connection.
        List<? extends RoomDatabase.Callback> callbacks = ChatDatabaseImpl_Impl.getOpenCallbacks(chatDatabase);
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(database);
            }
        }
    }

    /**
     * Nothing runs after migrations; schema checks happen in onValidateSchema instead.
     */
    @Override
    public void onPostMigrate(SupportSQLiteDatabase database) {
    }

    /**
     * Called before migrations run. Removing Room's FTS sync triggers first keeps migration SQL
     * from firing them while tables are being changed.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase database) {
        DBUtil.dropFtsSyncTriggers(database);
    }

    /**
     * Checks the live schema table by table in a fixed order and returns at the first mismatch, so
     * the failure text always names only one table even if several differ. Success is reported
     * only after all sixteen tables match.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
        // Map keys are column names; the initial capacity equals the column count and only sizes
        // the map, it does not limit it.
        HashMap dialogColumns = new HashMap(7);
        // Column arguments are name, declared type, notNull, primary-key position and default
        // value. Position 1 puts user_key first in the key, 0 marks a column outside the key, and
        // null means no default is expected.
        dialogColumns.put("user_key", new TableInfo.Column("user_key", "TEXT", true, 1, null, 1));
        dialogColumns.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        dialogColumns.put("start_at", new TableInfo.Column("start_at", "INTEGER", true, 0, null, 1));
        dialogColumns.put("is_closed", new TableInfo.Column("is_closed", "INTEGER", true, 0, null, 1));
        dialogColumns.put("is_valuated", new TableInfo.Column("is_valuated", "INTEGER", true, 0, null, 1));
        dialogColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        dialogColumns.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, 1));
        // Empty sets state that the table must have no foreign keys and no indices for the
        // comparison to pass.
        HashSet dialogForeignKeys = new HashSet(0);
        HashSet dialogIndices = new HashSet(0);
        TableInfo dialogExpected = new TableInfo("dialog", dialogColumns, dialogForeignKeys, dialogIndices);
        // Reads the actual columns, keys and indices of the table from the open database, so the
        // check reflects the file on disk, not the SQL in createAllTables.
        TableInfo dialogFound = TableInfo.read(database, "dialog");
        // Comparison follows TableInfo's equality rules; the first difference ends validation with
        // a failure.
        if (!dialogExpected.equals(dialogFound)) {
            // Failure message names the table and its entity, then prints both expected and found
            // structures so the exact difference can be read from the log.
            return new RoomOpenHelper.ValidationResult(false, "dialog(ru.telvolin.support_chat.data.db.entity.DialogEntity).\n Expected:\n" + dialogExpected + "\n Found:\n" + dialogFound);
        }

        HashMap clientTextColumns = new HashMap(7);
        clientTextColumns.put("user_key", new TableInfo.Column("user_key", "TEXT", true, 1, null, 1));
        clientTextColumns.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        clientTextColumns.put("dialog_id", new TableInfo.Column("dialog_id", "TEXT", false, 0, null, 1));
        // text is nullable for client text messages but not for operator or bot text messages.
        clientTextColumns.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        clientTextColumns.put("send_at", new TableInfo.Column("send_at", "INTEGER", true, 0, null, 1));
        clientTextColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        clientTextColumns.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        HashSet clientTextForeignKeys = new HashSet(0);
        HashSet clientTextIndices = new HashSet(0);
        TableInfo clientTextExpected = new TableInfo("client_text_message", clientTextColumns, clientTextForeignKeys, clientTextIndices);
        TableInfo clientTextFound = TableInfo.read(database, "client_text_message");
        if (!clientTextExpected.equals(clientTextFound)) {
            return new RoomOpenHelper.ValidationResult(false, "client_text_message(ru.telvolin.support_chat.data.db.entity.ClientTextMessageEntity).\n Expected:\n" + clientTextExpected + "\n Found:\n" + clientTextFound);
        }

        // Five columns; greeting rows carry no text, only timing, dialog and the is_new flag.
        HashMap greetingColumns = new HashMap(5);
        greetingColumns.put("user_key", new TableInfo.Column("user_key", "TEXT", true, 1, null, 1));
        greetingColumns.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        greetingColumns.put("dialog_id", new TableInfo.Column("dialog_id", "TEXT", false, 0, null, 1));
        greetingColumns.put("send_at", new TableInfo.Column("send_at", "INTEGER", true, 0, null, 1));
        greetingColumns.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        HashSet greetingForeignKeys = new HashSet(0);
        HashSet greetingIndices = new HashSet(0);
        TableInfo greetingExpected = new TableInfo("greeting", greetingColumns, greetingForeignKeys, greetingIndices);
        TableInfo greetingFound = TableInfo.read(database, "greeting");
        if (!greetingExpected.equals(greetingFound)) {
            return new RoomOpenHelper.ValidationResult(false, "greeting(ru.telvolin.support_chat.data.db.entity.GreetingEntity).\n Expected:\n" + greetingExpected + "\n Found:\n" + greetingFound);
        }

        HashMap systemColumns = new HashMap(6);
        systemColumns.put("user_key", new TableInfo.Column("user_key", "TEXT", true, 1, null, 1));
        systemColumns.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        systemColumns.put("dialog_id", new TableInfo.Column("dialog_id", "TEXT", false, 0, null, 1));
        systemColumns.put("send_at", new TableInfo.Column("send_at", "INTEGER", true, 0, null, 1));
        // command_type is NOT NULL, so inserting a row without it fails at the SQLite level.
        systemColumns.put("command_type", new TableInfo.Column("command_type", "TEXT", true, 0, null, 1));
        systemColumns.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        HashSet systemForeignKeys = new HashSet(0);
        HashSet systemIndices = new HashSet(0);
        TableInfo systemExpected = new TableInfo("system_message", systemColumns, systemForeignKeys, systemIndices);
        TableInfo systemFound = TableInfo.read(database, "system_message");
        if (!systemExpected.equals(systemFound)) {
            return new RoomOpenHelper.ValidationResult(false, "system_message(ru.telvolin.support_chat.data.db.entity.SystemMessageEntity).\n Expected:\n" + systemExpected + "\n Found:\n" + systemFound);
        }

        // Nine columns, of which the last three operator fields are nullable.
        HashMap operatorTextColumns = new HashMap(9);
        operatorTextColumns.put("user_key", new TableInfo.Column("user_key", "TEXT", true, 1, null, 1));
        operatorTextColumns.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        operatorTextColumns.put("dialog_id", new TableInfo.Column("dialog_id", "TEXT", false, 0, null, 1));
        operatorTextColumns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        operatorTextColumns.put("send_at", new TableInfo.Column("send_at", "INTEGER", true, 0, null, 1));
        operatorTextColumns.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        operatorTextColumns.put("operator_id", new TableInfo.Column("operator_id", "TEXT", false, 0, null, 1));
        operatorTextColumns.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
        operatorTextColumns.put("operator_name", new TableInfo.Column("operator_name", "TEXT", false, 0, null, 1));
        HashSet operatorTextForeignKeys = new HashSet(0);
        HashSet operatorTextIndices = new HashSet(0);
        TableInfo operatorTextExpected = new TableInfo("operator_text_message", operatorTextColumns, operatorTextForeignKeys, operatorTextIndices);
        TableInfo operatorTextFound = TableInfo.read(database, "operator_text_message");
        if (!operatorTextExpected.equals(operatorTextFound)) {
            return new RoomOpenHelper.ValidationResult(false, "operator_text_message(ru.telvolin.support_chat.data.db.entity.OperatorTextMessageEntity).\n Expected:\n" + operatorTextExpected + "\n Found:\n" + operatorTextFound);
        }

        // Ten columns, matching client_file_message column for column.
        HashMap clientImageColumns = new HashMap(10);
        clientImageColumns.put("user_key", new TableInfo.Column("user_key", "TEXT", true, 1, null, 1));
        clientImageColumns.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        clientImageColumns.put("dialog_id", new TableInfo.Column("dialog_id", "TEXT", false, 0, null, 1));
        clientImageColumns.put("file_url", new TableInfo.Column("file_url", "TEXT", false, 0, null, 1));
        clientImageColumns.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
        clientImageColumns.put("file_size_in_bytes", new TableInfo.Column("file_size_in_bytes", "INTEGER", true, 0, null, 1));
        clientImageColumns.put("send_at", new TableInfo.Column("send_at", "INTEGER", true, 0, null, 1));
        clientImageColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        // progress is NOT NULL, so writers must always supply a number, for example 0 before any
        // upload progress is known.
        clientImageColumns.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        clientImageColumns.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        HashSet clientImageForeignKeys = new HashSet(0);
        HashSet clientImageIndices = new HashSet(0);
        TableInfo clientImageExpected = new TableInfo("client_image_message", clientImageColumns, clientImageForeignKeys, clientImageIndices);
        TableInfo clientImageFound = TableInfo.read(database, "client_image_message");
        if (!clientImageExpected.equals(clientImageFound)) {
            return new RoomOpenHelper.ValidationResult(false, "client_image_message(ru.telvolin.support_chat.data.db.entity.ClientImageMessageEntity).\n Expected:\n" + clientImageExpected + "\n Found:\n" + clientImageFound);
        }

        HashMap clientFileColumns = new HashMap(10);
        clientFileColumns.put("user_key", new TableInfo.Column("user_key", "TEXT", true, 1, null, 1));
        clientFileColumns.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        clientFileColumns.put("dialog_id", new TableInfo.Column("dialog_id", "TEXT", false, 0, null, 1));
        clientFileColumns.put("file_url", new TableInfo.Column("file_url", "TEXT", false, 0, null, 1));
        clientFileColumns.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
        clientFileColumns.put("file_size_in_bytes", new TableInfo.Column("file_size_in_bytes", "INTEGER", true, 0, null, 1));
        clientFileColumns.put("send_at", new TableInfo.Column("send_at", "INTEGER", true, 0, null, 1));
        clientFileColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        clientFileColumns.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        clientFileColumns.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        HashSet clientFileForeignKeys = new HashSet(0);
        HashSet clientFileIndices = new HashSet(0);
        TableInfo clientFileExpected = new TableInfo("client_file_message", clientFileColumns, clientFileForeignKeys, clientFileIndices);
        TableInfo clientFileFound = TableInfo.read(database, "client_file_message");
        if (!clientFileExpected.equals(clientFileFound)) {
            return new RoomOpenHelper.ValidationResult(false, "client_file_message(ru.telvolin.support_chat.data.db.entity.ClientFileMessageEntity).\n Expected:\n" + clientFileExpected + "\n Found:\n" + clientFileFound);
        }

        // Twelve columns: the client file layout without status, plus operator_id, avatar_url and
        // operator_name.
        HashMap operatorImageColumns = new HashMap(12);
        operatorImageColumns.put("user_key", new TableInfo.Column("user_key", "TEXT", true, 1, null, 1));
        operatorImageColumns.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        operatorImageColumns.put("dialog_id", new TableInfo.Column("dialog_id", "TEXT", false, 0, null, 1));
        operatorImageColumns.put("file_url", new TableInfo.Column("file_url", "TEXT", false, 0, null, 1));
        operatorImageColumns.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
        operatorImageColumns.put("file_size_in_bytes", new TableInfo.Column("file_size_in_bytes", "INTEGER", true, 0, null, 1));
        operatorImageColumns.put("send_at", new TableInfo.Column("send_at", "INTEGER", true, 0, null, 1));
        operatorImageColumns.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        operatorImageColumns.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        operatorImageColumns.put("operator_id", new TableInfo.Column("operator_id", "TEXT", false, 0, null, 1));
        operatorImageColumns.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
        operatorImageColumns.put("operator_name", new TableInfo.Column("operator_name", "TEXT", false, 0, null, 1));
        HashSet operatorImageForeignKeys = new HashSet(0);
        HashSet operatorImageIndices = new HashSet(0);
        TableInfo operatorImageExpected = new TableInfo("operator_image_message", operatorImageColumns, operatorImageForeignKeys, operatorImageIndices);
        TableInfo operatorImageFound = TableInfo.read(database, "operator_image_message");
        if (!operatorImageExpected.equals(operatorImageFound)) {
            return new RoomOpenHelper.ValidationResult(false, "operator_image_message(ru.telvolin.support_chat.data.db.entity.OperatorImageMessageEntity).\n Expected:\n" + operatorImageExpected + "\n Found:\n" + operatorImageFound);
        }

        // Same twelve-column layout as operator_image_message, checked separately because each
        // table maps to its own entity.
        HashMap operatorFileColumns = new HashMap(12);
        operatorFileColumns.put("user_key", new TableInfo.Column("user_key", "TEXT", true, 1, null, 1));
        operatorFileColumns.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        operatorFileColumns.put("dialog_id", new TableInfo.Column("dialog_id", "TEXT", false, 0, null, 1));
        operatorFileColumns.put("file_url", new TableInfo.Column("file_url", "TEXT", false, 0, null, 1));
        operatorFileColumns.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, 1));
        operatorFileColumns.put("file_size_in_bytes", new TableInfo.Column("file_size_in_bytes", "INTEGER", true, 0, null, 1));
        operatorFileColumns.put("send_at", new TableInfo.Column("send_at", "INTEGER", true, 0, null, 1));
        operatorFileColumns.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        operatorFileColumns.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        operatorFileColumns.put("operator_id", new TableInfo.Column("operator_id", "TEXT", false, 0, null, 1));
        operatorFileColumns.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
        operatorFileColumns.put("operator_name", new TableInfo.Column("operator_name", "TEXT", false, 0, null, 1));
        HashSet operatorFileForeignKeys = new HashSet(0);
        HashSet operatorFileIndices = new HashSet(0);
        TableInfo operatorFileExpected = new TableInfo("operator_file_message", operatorFileColumns, operatorFileForeignKeys, operatorFileIndices);
        TableInfo operatorFileFound = TableInfo.read(database, "operator_file_message");
        if (!operatorFileExpected.equals(operatorFileFound)) {
            return new RoomOpenHelper.ValidationResult(false, "operator_file_message(ru.telvolin.support_chat.data.db.entity.OperatorFileMessageEntity).\n Expected:\n" + operatorFileExpected + "\n Found:\n" + operatorFileFound);
        }

        // Survey rows are keyed by user_key and id but carry no dialog_id column.
        HashMap surveyColumns = new HashMap(9);
        surveyColumns.put("user_key", new TableInfo.Column("user_key", "TEXT", true, 1, null, 1));
        surveyColumns.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        surveyColumns.put("question_type", new TableInfo.Column("question_type", "TEXT", true, 0, null, 1));
        surveyColumns.put("question", new TableInfo.Column("question", "TEXT", true, 0, null, 1));
        // date_end is stored as TEXT, unlike the INTEGER send_at columns used for timestamps
        // elsewhere.
        surveyColumns.put("date_end", new TableInfo.Column("date_end", "TEXT", true, 0, null, 1));
        surveyColumns.put("question_number", new TableInfo.Column("question_number", "INTEGER", false, 0, null, 1));
        surveyColumns.put("question_quantity", new TableInfo.Column("question_quantity", "INTEGER", false, 0, null, 1));
        surveyColumns.put("send_at", new TableInfo.Column("send_at", "INTEGER", true, 0, null, 1));
        surveyColumns.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        HashSet surveyForeignKeys = new HashSet(0);
        HashSet surveyIndices = new HashSet(0);
        TableInfo surveyExpected = new TableInfo("survey", surveyColumns, surveyForeignKeys, surveyIndices);
        TableInfo surveyFound = TableInfo.read(database, "survey");
        if (!surveyExpected.equals(surveyFound)) {
            return new RoomOpenHelper.ValidationResult(false, "survey(ru.telvolin.support_chat.data.db.entity.SurveyEntity).\n Expected:\n" + surveyExpected + "\n Found:\n" + surveyFound);
        }

        HashMap answerOptionColumns = new HashMap(5);
        // notNull false with key position 1 matches the AUTOINCREMENT id created without a NOT
        // NULL clause; setting true here would make every existing file fail validation.
        answerOptionColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        // survey_id and user_key are plain columns here, not part of the key, so several option
        // rows may share one survey_id.
        answerOptionColumns.put("survey_id", new TableInfo.Column("survey_id", "TEXT", true, 0, null, 1));
        answerOptionColumns.put("user_key", new TableInfo.Column("user_key", "TEXT", true, 0, null, 1));
        answerOptionColumns.put("answer_number", new TableInfo.Column("answer_number", "TEXT", true, 0, null, 1));
        answerOptionColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        HashSet answerOptionForeignKeys = new HashSet(0);
        // The only table expected to have an index; the set holds exactly one entry.
        HashSet answerOptionIndices = new HashSet(1);
        // Expects a non-unique index named index_answer_option_survey_id over survey_id in
        // ascending order; a different name, column, order or uniqueness fails the check.
        answerOptionIndices.add(new TableInfo.Index("index_answer_option_survey_id", false, Arrays.asList("survey_id"), Arrays.asList("ASC")));
        TableInfo answerOptionExpected = new TableInfo("answer_option", answerOptionColumns, answerOptionForeignKeys, answerOptionIndices);
        TableInfo answerOptionFound = TableInfo.read(database, "answer_option");
        if (!answerOptionExpected.equals(answerOptionFound)) {
            return new RoomOpenHelper.ValidationResult(false, "answer_option(ru.telvolin.support_chat.data.db.entity.AnswerOptionEntity).\n Expected:\n" + answerOptionExpected + "\n Found:\n" + answerOptionFound);
        }

        HashMap botTextColumns = new HashMap(10);
        // Key positions 1, 2 and 3 for user_key, payload_id and index must follow the order in the
        // PRIMARY KEY clause, not the order the columns are listed in.
        botTextColumns.put("index", new TableInfo.Column("index", "INTEGER", true, 3, null, 1));
        botTextColumns.put("user_key", new TableInfo.Column("user_key", "TEXT", true, 1, null, 1));
        botTextColumns.put("payload_id", new TableInfo.Column("payload_id", "TEXT", true, 2, null, 1));
        botTextColumns.put("dialog_id", new TableInfo.Column("dialog_id", "TEXT", false, 0, null, 1));
        botTextColumns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        botTextColumns.put("send_at", new TableInfo.Column("send_at", "INTEGER", true, 0, null, 1));
        botTextColumns.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        botTextColumns.put("bot_id", new TableInfo.Column("bot_id", "TEXT", false, 0, null, 1));
        botTextColumns.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, 1));
        botTextColumns.put("bot_name", new TableInfo.Column("bot_name", "TEXT", false, 0, null, 1));
        HashSet botTextForeignKeys = new HashSet(0);
        HashSet botTextIndices = new HashSet(0);
        TableInfo botTextExpected = new TableInfo("bot_text_message", botTextColumns, botTextForeignKeys, botTextIndices);
        TableInfo botTextFound = TableInfo.read(database, "bot_text_message");
        if (!botTextExpected.equals(botTextFound)) {
            return new RoomOpenHelper.ValidationResult(false, "bot_text_message(ru.telvolin.support_chat.data.db.entity.BotTextMessageEntity).\n Expected:\n" + botTextExpected + "\n Found:\n" + botTextFound);
        }

        // Eight columns with the same three-part key as bot_text_message.
        HashMap buttonsColumns = new HashMap(8);
        buttonsColumns.put("index", new TableInfo.Column("index", "INTEGER", true, 3, null, 1));
        buttonsColumns.put("user_key", new TableInfo.Column("user_key", "TEXT", true, 1, null, 1));
        buttonsColumns.put("payload_id", new TableInfo.Column("payload_id", "TEXT", true, 2, null, 1));
        buttonsColumns.put("dialog_id", new TableInfo.Column("dialog_id", "TEXT", false, 0, null, 1));
        buttonsColumns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        // link is nullable, so a row may hold button text with no link.
        buttonsColumns.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        buttonsColumns.put("send_at", new TableInfo.Column("send_at", "INTEGER", true, 0, null, 1));
        buttonsColumns.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        HashSet buttonsForeignKeys = new HashSet(0);
        HashSet buttonsIndices = new HashSet(0);
        TableInfo buttonsExpected = new TableInfo("buttons", buttonsColumns, buttonsForeignKeys, buttonsIndices);
        TableInfo buttonsFound = TableInfo.read(database, "buttons");
        if (!buttonsExpected.equals(buttonsFound)) {
            return new RoomOpenHelper.ValidationResult(false, "buttons(ru.telvolin.support_chat.data.db.entity.ButtonEntity).\n Expected:\n" + buttonsExpected + "\n Found:\n" + buttonsFound);
        }

        // Smallest message table, four columns, all but dialog_id required.
        HashMap unsupportedColumns = new HashMap(4);
        unsupportedColumns.put("user_key", new TableInfo.Column("user_key", "TEXT", true, 1, null, 1));
        unsupportedColumns.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        unsupportedColumns.put("dialog_id", new TableInfo.Column("dialog_id", "TEXT", false, 0, null, 1));
        unsupportedColumns.put("send_at", new TableInfo.Column("send_at", "INTEGER", true, 0, null, 1));
        HashSet unsupportedForeignKeys = new HashSet(0);
        HashSet unsupportedIndices = new HashSet(0);
        TableInfo unsupportedExpected = new TableInfo("unsupported", unsupportedColumns, unsupportedForeignKeys, unsupportedIndices);
        TableInfo unsupportedFound = TableInfo.read(database, "unsupported");
        if (!unsupportedExpected.equals(unsupportedFound)) {
            return new RoomOpenHelper.ValidationResult(false, "unsupported(ru.telvolin.support_chat.data.db.entity.UnsupportedEntity).\n Expected:\n" + unsupportedExpected + "\n Found:\n" + unsupportedFound);
        }

        // Ten columns; closeDate and terminationReasonCode are the nullable ones.
        HashMap appealColumns = new HashMap(10);
        appealColumns.put("user_key", new TableInfo.Column("user_key", "TEXT", true, 1, null, 1));
        appealColumns.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, 1));
        appealColumns.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, 1));
        appealColumns.put("theme", new TableInfo.Column("theme", "TEXT", true, 0, null, 1));
        // createDate and estimationDate are NOT NULL INTEGER columns, while closeDate below may be
        // null.
        appealColumns.put("createDate", new TableInfo.Column("createDate", "INTEGER", true, 0, null, 1));
        appealColumns.put("estimationDate", new TableInfo.Column("estimationDate", "INTEGER", true, 0, null, 1));
        appealColumns.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        appealColumns.put("serviceName", new TableInfo.Column("serviceName", "TEXT", true, 0, null, 1));
        appealColumns.put("closeDate", new TableInfo.Column("closeDate", "INTEGER", false, 0, null, 1));
        appealColumns.put("terminationReasonCode", new TableInfo.Column("terminationReasonCode", "TEXT", false, 0, null, 1));
        HashSet appealForeignKeys = new HashSet(0);
        HashSet appealIndices = new HashSet(0);
        TableInfo appealExpected = new TableInfo("appeal", appealColumns, appealForeignKeys, appealIndices);
        TableInfo appealFound = TableInfo.read(database, "appeal");
        if (!appealExpected.equals(appealFound)) {
            return new RoomOpenHelper.ValidationResult(false, "appeal(ru.telvolin.support_chat.data.db.entity.AppealEntity).\n Expected:\n" + appealExpected + "\n Found:\n" + appealFound);
        }

        // Three columns, with an integer single-column key instead of the user_key and id pair.
        HashMap serviceColumns = new HashMap(3);
        // notNull true because the CREATE statement declares NOT NULL on this AUTOINCREMENT key.
        serviceColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        serviceColumns.put("service_name", new TableInfo.Column("service_name", "TEXT", true, 0, null, 1));
        serviceColumns.put("groupWithFeatures", new TableInfo.Column("groupWithFeatures", "TEXT", false, 0, null, 1));
        HashSet serviceForeignKeys = new HashSet(0);
        HashSet serviceIndices = new HashSet(0);
        TableInfo serviceExpected = new TableInfo("service", serviceColumns, serviceForeignKeys, serviceIndices);
        TableInfo serviceFound = TableInfo.read(database, "service");
        if (!serviceExpected.equals(serviceFound)) {
            return new RoomOpenHelper.ValidationResult(false, "service(ru.telvolin.support_chat.data.db.entity.ServiceEntity).\n Expected:\n" + serviceExpected + "\n Found:\n" + serviceFound);
        }
        // Reached only when all sixteen tables matched; a null message accompanies a successful
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
