/*
 * Runs SQLDelight queries directly on the platform SQLiteDatabase, which is opened lazily through
 * an SQLiteOpenHelper. The helper's create and upgrade callbacks hand the schema a DatabaseDriver
 * over the open database. Unlike the real driver, it keeps no statement cache: every call compiles
 * its SQL anew and binds values collected in a Statement.
 */
package app.cash.sqldelight.driver.android

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.database.sqlite.SQLiteProgram
import app.cash.sqldelight.Query
import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import app.cash.sqldelight.db.SqlSchema

/**
 * Stand-in for SQLDelight's android-driver (its AAR is not served here): a SqlDriver over the
 * platform SQLiteDatabase, creating and migrating the file with the given schema.
 */
class AndroidSqliteDriver(
    schema: SqlSchema<QueryResult.Value<Unit>>,
    context: Context,
    name: String? = null,
    vararg callbacks: AfterVersion,
) : SqlDriver {

    private val helper = object : SQLiteOpenHelper(context, name, null, schema.version.toInt()) {
        override fun onCreate(db: SQLiteDatabase) {
            schema.create(DatabaseDriver(db))
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            schema.migrate(DatabaseDriver(db), oldVersion.toLong(), newVersion.toLong(), *callbacks)
        }
    }

    private val database: SQLiteDatabase by lazy { helper.writableDatabase }
    private val listeners = linkedMapOf<String, MutableSet<Query.Listener>>()
    private val transactions = ThreadLocal<Transacter.Transaction?>()

    override fun currentTransaction(): Transacter.Transaction? = transactions.get()

    override fun newTransaction(): QueryResult<Transacter.Transaction> {
        val enclosing = transactions.get()
        val transaction = object : Transacter.Transaction() {
            override val enclosingTransaction: Transacter.Transaction? = enclosing

            override fun endTransaction(successful: Boolean): QueryResult<Unit> {
                if (enclosing == null) {
                    if (successful) database.setTransactionSuccessful()
                    database.endTransaction()
                }
                transactions.set(enclosing)
                return QueryResult.Unit
            }
        }
        if (enclosing == null) database.beginTransactionNonExclusive()
        transactions.set(transaction)
        return QueryResult.Value(transaction)
    }

    /**
     * The identifier is ignored here, while the real driver uses it as the key of its statement
     * cache.
     */
    override fun <R> executeQuery(
        identifier: Int?,
        sql: String,
        mapper: (SqlCursor) -> QueryResult<R>,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<R> = DatabaseDriver(database).executeQuery(identifier, sql, mapper, parameters, binders)

    override fun execute(
        identifier: Int?,
        sql: String,
        parameters: Int,
        binders: (SqlPreparedStatement.() -> Unit)?,
    ): QueryResult<Long> = DatabaseDriver(database).execute(identifier, sql, parameters, binders)

    override fun addListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) { queryKeys.forEach { listeners.getOrPut(it) { linkedSetOf() }.add(listener) } }
    }

    override fun removeListener(vararg queryKeys: String, listener: Query.Listener) {
        synchronized(listeners) { queryKeys.forEach { listeners[it]?.remove(listener) } }
    }

    override fun notifyListeners(vararg queryKeys: String) {
        val toNotify = synchronized(listeners) { queryKeys.flatMap { listeners[it].orEmpty() }.toSet() }
        toNotify.forEach(Query.Listener::queryResultsChanged)
    }

    override fun close() {
        helper.close()
    }

    /** Runs statements on one open database; used for the schema callbacks as well. */
    private class DatabaseDriver(private val db: SQLiteDatabase) : SqlDriver {
        override fun <R> executeQuery(
            identifier: Int?,
            sql: String,
            mapper: (SqlCursor) -> QueryResult<R>,
            parameters: Int,
            binders: (SqlPreparedStatement.() -> Unit)?,
        ): QueryResult<R> {
            val statement = Statement(parameters).apply { binders?.invoke(this) }
            return db.rawQueryWithFactory({ _, driver, table, query ->
                statement.bindTo(query)
                android.database.sqlite.SQLiteCursor(driver, table, query)
            }, sql, null, "").use { cursor -> mapper(Cursor(cursor)) }
        }

        override fun execute(
            identifier: Int?,
            sql: String,
            parameters: Int,
            binders: (SqlPreparedStatement.() -> Unit)?,
        ): QueryResult<Long> {
            val statement = Statement(parameters).apply { binders?.invoke(this) }
            val compiled = db.compileStatement(sql)
            statement.bindTo(compiled)
            return compiled.use { QueryResult.Value(it.executeUpdateDelete().toLong()) }
        }

        /**
         * Schema create or migrate code that opens a transaction fails here, whereas the real
         * driver runs those callbacks on a driver that supports transactions.
         */
        override fun newTransaction(): QueryResult<Transacter.Transaction> = error("no transactions in schema callbacks")
        override fun currentTransaction(): Transacter.Transaction? = null
        override fun addListener(vararg queryKeys: String, listener: Query.Listener) = Unit
        override fun removeListener(vararg queryKeys: String, listener: Query.Listener) = Unit
        override fun notifyListeners(vararg queryKeys: String) = Unit
        override fun close() = Unit
    }

    /** Collects the bound values, then binds them to a compiled statement (1-based indexes there). */
    private class Statement(parameters: Int) : SqlPreparedStatement {
        private val values = arrayOfNulls<Any>(parameters)

        override fun bindBytes(index: Int, bytes: ByteArray?) { values[index] = bytes }
        override fun bindLong(index: Int, long: Long?) { values[index] = long }
        override fun bindDouble(index: Int, double: Double?) { values[index] = double }
        override fun bindString(index: Int, string: String?) { values[index] = string }
        override fun bindBoolean(index: Int, boolean: Boolean?) { values[index] = boolean?.let { if (it) 1L else 0L } }

        fun bindTo(program: SQLiteProgram) {
            values.forEachIndexed { i, value ->
                when (value) {
                    null -> program.bindNull(i + 1)
                    is Long -> program.bindLong(i + 1, value)
                    is Double -> program.bindDouble(i + 1, value)
                    is String -> program.bindString(i + 1, value)
                    is ByteArray -> program.bindBlob(i + 1, value)
                }
            }
        }
    }

    private class Cursor(private val cursor: android.database.Cursor) : SqlCursor {
        override fun next(): QueryResult<Boolean> = QueryResult.Value(cursor.moveToNext())
        override fun getString(index: Int): String? = if (cursor.isNull(index)) null else cursor.getString(index)
        override fun getLong(index: Int): Long? = if (cursor.isNull(index)) null else cursor.getLong(index)
        override fun getBytes(index: Int): ByteArray? = if (cursor.isNull(index)) null else cursor.getBlob(index)
        override fun getDouble(index: Int): Double? = if (cursor.isNull(index)) null else cursor.getDouble(index)
        override fun getBoolean(index: Int): Boolean? = getLong(index)?.let { it == 1L }
    }
}
