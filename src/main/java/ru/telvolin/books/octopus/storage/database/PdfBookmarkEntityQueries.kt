/*
 * Reads and writes bookmark rows of the pdfBookmarkSqlEntity table through a SqlDriver. Read
 * methods return lazy Query objects: nothing runs until the caller executes them, and each row's
 * seven columns are then decoded in column order and handed to a mapper. Write methods run their
 * statement at once and then call notifyQueries with the table name, so every live Query on that
 * table is told to re-run. The same adapter encodes values on writes and decodes them on reads, so
 * its encode and decode must stay inverses or stored bookmarks will read back changed.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.migrations.PdfBookmarkSqlEntity

/**
 * The adapter carries the conversions between Kotlin types and column types: the Int fields id,
 * contentId, page and offset are stored as Long, and ModificationStateEntity is stored as a
 * String.
 */
public class PdfBookmarkEntityQueries(
    driver: SqlDriver,
    private val pdfBookmarkSqlEntityAdapter: PdfBookmarkSqlEntity.Adapter,
) : TransacterImpl(driver) {
    /**
     * Cursor indices 0 to 6 rely on SELECT * returning columns in the table's declared order (id,
     * contentId, page, offset, isSync, updateTimeStamp, modificationState). Each !! throws if that
     * column holds NULL. isSync and updateTimeStamp skip the adapter and are read as plain Boolean
     * and Long.
     */
    public fun <T : Any> getAll(mapper: (
        id: Int,
        contentId: Int,
        page: Int,
        offset: Int,
        isSync: Boolean,
        updateTimeStamp: Long,
        modificationState: ModificationStateEntity,
    ) -> T): Query<T> = Query(
        -1987398984,
        arrayOf("pdfBookmarkSqlEntity"),
        driver,
        "pdfBookmarkEntity.sq",
        "getAll",
        "SELECT * FROM pdfBookmarkSqlEntity"
    ) { cursor ->
        mapper(
            pdfBookmarkSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
            pdfBookmarkSqlEntityAdapter.contentIdAdapter.decode(cursor.getLong(1)!!),
            pdfBookmarkSqlEntityAdapter.pageAdapter.decode(cursor.getLong(2)!!),
            pdfBookmarkSqlEntityAdapter.offsetAdapter.decode(cursor.getLong(3)!!),
            cursor.getBoolean(4)!!,
            cursor.getLong(5)!!,
            pdfBookmarkSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(6)!!)
        )
    }

    /**
     * The lambda passes its values to the PdfBookmarkSqlEntity constructor by position, so a
     * change to the column order must also be made here.
     */
    public fun getAll(): Query<PdfBookmarkSqlEntity> = getAll { id, contentId, page, offset, isSync, updateTimeStamp,
            modificationState ->
        PdfBookmarkSqlEntity(
            id,
            contentId,
            page,
            offset,
            isSync,
            updateTimeStamp,
            modificationState
        )
    }

    /**
     * The three keys are held by FindBookmarkEntityQuery and bound only when the query executes.
     * The result holds every row matching all three values, so the caller chooses single or list
     * semantics.
     */
    public fun <T : Any> findBookmarkEntity(
        contentId: Int,
        page: Int,
        offset: Int,
        mapper: (
            id: Int,
            contentId: Int,
            page: Int,
            offset: Int,
            isSync: Boolean,
            updateTimeStamp: Long,
            modificationState: ModificationStateEntity,
        ) -> T,
    ): Query<T> = FindBookmarkEntityQuery(contentId, page, offset) { cursor ->
        mapper(
            pdfBookmarkSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
            pdfBookmarkSqlEntityAdapter.contentIdAdapter.decode(cursor.getLong(1)!!),
            pdfBookmarkSqlEntityAdapter.pageAdapter.decode(cursor.getLong(2)!!),
            pdfBookmarkSqlEntityAdapter.offsetAdapter.decode(cursor.getLong(3)!!),
            cursor.getBoolean(4)!!,
            cursor.getLong(5)!!,
            pdfBookmarkSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(6)!!)
        )
    }

    /**
     * The lambda parameters carry a trailing underscore because the outer contentId, page and
     * offset are already in scope; without it they would be shadowed.
     */
    public fun findBookmarkEntity(
        contentId: Int,
        page: Int,
        offset: Int,
    ): Query<PdfBookmarkSqlEntity> = findBookmarkEntity(contentId, page, offset) { id, contentId_, page_, offset_,
            isSync, updateTimeStamp, modificationState ->
        PdfBookmarkSqlEntity(
            id,
            contentId_,
            page_,
            offset_,
            isSync,
            updateTimeStamp,
            modificationState
        )
    }

    /**
     * Returns every bookmark with this contentId. The SQL has no ORDER BY, so row order is
     * whatever SQLite yields.
     */
    public fun <T : Any> getBookmarksForContent(contentId: Int, mapper: (
        id: Int,
        contentId: Int,
        page: Int,
        offset: Int,
        isSync: Boolean,
        updateTimeStamp: Long,
        modificationState: ModificationStateEntity,
    ) -> T): Query<T> = GetBookmarksForContentQuery(contentId) { cursor ->
        mapper(
            pdfBookmarkSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
            pdfBookmarkSqlEntityAdapter.contentIdAdapter.decode(cursor.getLong(1)!!),
            pdfBookmarkSqlEntityAdapter.pageAdapter.decode(cursor.getLong(2)!!),
            pdfBookmarkSqlEntityAdapter.offsetAdapter.decode(cursor.getLong(3)!!),
            cursor.getBoolean(4)!!,
            cursor.getLong(5)!!,
            pdfBookmarkSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(6)!!)
        )
    }

    public fun getBookmarksForContent(contentId: Int): Query<PdfBookmarkSqlEntity> =
            getBookmarksForContent(contentId) { id, contentId_, page, offset, isSync, updateTimeStamp,
            modificationState ->
        PdfBookmarkSqlEntity(
            id,
            contentId_,
            page,
            offset,
            isSync,
            updateTimeStamp,
            modificationState
        )
    }

    /**
     * This has no WHERE clause, so it flags every row in the table as synced, whatever its
     * modificationState.
     */
    public fun markAllIsSync() {
        driver.execute(293619372, """UPDATE pdfBookmarkSqlEntity SET isSync = 1""", 0, null)
        notifyQueries(293619372) { emit -> emit("pdfBookmarkSqlEntity") }
    }

    /**
     * The notification lets observing queries re-run and see an empty table.
     */
    public fun deleteAll() {
        driver.execute(-1118728055, """DELETE FROM pdfBookmarkSqlEntity""", 0, null)
        notifyQueries(-1118728055) { emit -> emit("pdfBookmarkSqlEntity") }
    }

    /**
     * With INSERT OR REPLACE, a row that would break a uniqueness constraint makes SQLite delete
     * the clashing row first, so saving an existing bookmark overwrites it instead of failing.
     */
    public fun saveBookmark(pdfBookmarkSqlEntity: PdfBookmarkSqlEntity) {
        driver.execute(-152217504,
                """INSERT OR REPLACE INTO pdfBookmarkSqlEntity (id, contentId, page, offset, isSync, updateTimeStamp, modificationState) VALUES (?, ?, ?, ?, ?, ?, ?)""",
                7) {
            // Bind indices are zero-based and follow the seven placeholders in the column list.
            bindLong(0, pdfBookmarkSqlEntityAdapter.idAdapter.encode(pdfBookmarkSqlEntity.id))
            bindLong(1, pdfBookmarkSqlEntityAdapter.contentIdAdapter.encode(pdfBookmarkSqlEntity.contentId))
            bindLong(2, pdfBookmarkSqlEntityAdapter.pageAdapter.encode(pdfBookmarkSqlEntity.page))
            bindLong(3, pdfBookmarkSqlEntityAdapter.offsetAdapter.encode(pdfBookmarkSqlEntity.offset))
            bindBoolean(4, pdfBookmarkSqlEntity.isSync)
            bindLong(5, pdfBookmarkSqlEntity.updateTimeStamp)
            bindString(6,
                    pdfBookmarkSqlEntityAdapter.modificationStateAdapter.encode(pdfBookmarkSqlEntity.modificationState))
        }
        notifyQueries(-152217504) { emit -> emit("pdfBookmarkSqlEntity") }
    }

    /**
     * Rows are matched by position, not id. If no row matches, nothing is deleted, but listeners
     * are still notified.
     */
    public fun deleteBookmark(
        contentId: Int,
        page: Int,
        offset: Int,
    ) {
        driver.execute(-1564893362,
                """DELETE FROM pdfBookmarkSqlEntity WHERE contentId = ? AND page = ? AND offset = ?""",
                3) {
            bindLong(0, pdfBookmarkSqlEntityAdapter.contentIdAdapter.encode(contentId))
            bindLong(1, pdfBookmarkSqlEntityAdapter.pageAdapter.encode(page))
            bindLong(2, pdfBookmarkSqlEntityAdapter.offsetAdapter.encode(offset))
        }
        notifyQueries(-1564893362) { emit -> emit("pdfBookmarkSqlEntity") }
    }

    /**
     * Moves a bookmark found by its old position (contentId, page, offset) to newPage/newOffset.
     * It also stamps the row with the new timestamp and state and forces isSync to 0, so the
     * change counts as not yet synced. OR REPLACE means that if the new position clashes with a
     * uniqueness constraint, the clashing row is removed instead of the update failing.
     */
    public fun updateBookmark(
        newTimeStamp: Long,
        newModificationState: ModificationStateEntity,
        newPage: Int,
        newOffset: Int,
        contentId: Int,
        page: Int,
        offset: Int,
    ) {
        driver.execute(1358255212, """
            |UPDATE OR REPLACE pdfBookmarkSqlEntity
            |SET
            |    updateTimeStamp = ?,
            |    modificationState = ?,
            |    isSync = 0,
            |    page = ?,
            |    offset = ?
            |WHERE contentId = ? AND page = ? AND offset = ?
            """.trimMargin(), 7) {
            // Binding follows placeholder order in the SQL, not the method's parameter order.
            // Example: moving page 3, offset 10 to page 5, offset 0 binds 5 and 0 at indices 2 and
            // 3, and 3 and 10 at indices 5 and 6.
            bindLong(0, newTimeStamp)
            bindString(1,
                    pdfBookmarkSqlEntityAdapter.modificationStateAdapter.encode(newModificationState))
            bindLong(2, pdfBookmarkSqlEntityAdapter.pageAdapter.encode(newPage))
            bindLong(3, pdfBookmarkSqlEntityAdapter.offsetAdapter.encode(newOffset))
            bindLong(4, pdfBookmarkSqlEntityAdapter.contentIdAdapter.encode(contentId))
            bindLong(5, pdfBookmarkSqlEntityAdapter.pageAdapter.encode(page))
            bindLong(6, pdfBookmarkSqlEntityAdapter.offsetAdapter.encode(offset))
        }
        notifyQueries(1358255212) { emit -> emit("pdfBookmarkSqlEntity") }
    }

    /**
     * The lookup arguments are kept as fields so every re-execution, such as after a listener
     * fires, binds the same values.
     */
    private inner class FindBookmarkEntityQuery<out T : Any>(
        public val contentId: Int,
        public val page: Int,
        public val offset: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * The listener is keyed only by table name, so any write that emits pdfBookmarkSqlEntity
         * re-triggers this query, even one touching another contentId.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("pdfBookmarkSqlEntity", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("pdfBookmarkSqlEntity", listener = listener)
        }

        /**
         * The keys are encoded with the same adapters as in deleteBookmark and updateBookmark, so
         * a value written by one method matches when another looks it up.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(-345998433, """SELECT * FROM pdfBookmarkSqlEntity WHERE contentId = ? AND page = ? AND offset = ?""",
                mapper, 3) {
            bindLong(0, pdfBookmarkSqlEntityAdapter.contentIdAdapter.encode(contentId))
            bindLong(1, pdfBookmarkSqlEntityAdapter.pageAdapter.encode(page))
            bindLong(2, pdfBookmarkSqlEntityAdapter.offsetAdapter.encode(offset))
        }

        override fun toString(): String = "pdfBookmarkEntity.sq:findBookmarkEntity"
    }

    /**
     * The contentId is stored for re-execution, and listeners are keyed by table name in the same
     * way as in FindBookmarkEntityQuery.
     */
    private inner class GetBookmarksForContentQuery<out T : Any>(
        public val contentId: Int,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            driver.addListener("pdfBookmarkSqlEntity", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("pdfBookmarkSqlEntity", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(-1122669468, """SELECT * FROM pdfBookmarkSqlEntity WHERE contentId = ?""",
                mapper, 1) {
            // Index 0 binds the single placeholder. Without this bind the statement would run with
            // an unbound parameter.
            bindLong(0, pdfBookmarkSqlEntityAdapter.contentIdAdapter.encode(contentId))
        }

        override fun toString(): String = "pdfBookmarkEntity.sq:getBookmarksForContent"
    }
}
