/*
 * Keeps PDF bookmarks in an SQLDelight table and exposes them as live flows, as a list of pending
 * changes for the server, and as write operations. Each row carries a modificationState and an
 * isSync flag. Observers hide DELETED rows, and the server list takes every row whose state is not
 * NONE. updateAll stores rows with isSync true and updateBookmarks with isSync false. Most
 * database errors are swallowed by catch or runCatching, so a failed write leaves the data as it
 * was without telling the caller.
 */
package ru.telvolin.books.octopus.storage.dao

import app.cash.sqldelight.coroutines.mapToList
import app.cash.sqldelight.coroutines.asFlow as toFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.bookmark.PdfBookmarkModelEntity
import ru.telvolin.books.octopus.storage.migrations.PdfBookmarkSqlEntity

class PdfBookmarkDao(db: OctopusDb) {
    private val queries = db.pdfBookmarkEntityQueries

    /**
     * Re-emits on every table change. DELETED rows are filtered out because synced deletions stay
     * in the table, and distinctUntilChanged drops a list equal to the previous one.
     */
    fun observeAll(): Flow<List<PdfBookmarkModelEntity>> {
        return queries.getAll()
            .toFlow()
            .catch { }
            .mapToList(Dispatchers.IO)
            .map { list ->
                list.filter {
                    it.modificationState != ModificationStateEntity.DELETED
                }.map { it.toEntity() }
            }
            .distinctUntilChanged()
    }

    /**
     * Includes DELETED rows, so removals reach the server as well as additions and edits.
     */
    suspend fun getBookmarksForServer(): List<PdfBookmarkModelEntity> {
        return queries.getAll().safeExecuteAsList()
            .filter { it.modificationState != ModificationStateEntity.NONE }
            .map { it.toEntity() }
    }

    /**
     * Same pipeline as observeAll, limited to rows of one contentId.
     */
    fun observeBookmarks(contentId: Int): Flow<List<PdfBookmarkModelEntity>> {
        return queries.getBookmarksForContent(contentId)
            .toFlow()
            .catch { }
            .mapToList(Dispatchers.IO)
            .map { list ->
                list.filter {
                    it.modificationState != ModificationStateEntity.DELETED
                }.map { it.toEntity() }
            }
            .distinctUntilChanged()
    }

    /**
     * The delete and all inserts share one transaction. If any insert throws, the whole change
     * rolls back, the old rows remain, and runCatching discards the error.
     */
    suspend fun updateAll(list: List<PdfBookmarkModelEntity>) {
        coroutineScope {
            runCatching {
                queries.transaction {
                    queries.deleteAll()
                    list.map { it.mapToSqlEntity(true) }
                        .forEach { queries.saveBookmark(it) }
                }
            }
        }
    }

    /**
     * Each bookmark is looked up by contentId, page and offset in its own async block, and
     * awaitAll waits for them all. A missing row is inserted. An existing unsynced row arriving as
     * DELETED is removed outright. Any other case is updated in place.
     */
    suspend fun updateBookmarks(bookmarks: List<PdfBookmarkModelEntity>) {
        coroutineScope {
            bookmarks.map { it.mapToSqlEntity(false) }
                .map { sqlEntity ->
                    async {
                        val bookmarkEntity = queries.findBookmarkEntity(sqlEntity.contentId, sqlEntity.page, sqlEntity.offset)
                            .safeExecuteAsOneOrNull()

                        if(bookmarkEntity == null) {
                            runCatching {
                                queries.saveBookmark(sqlEntity)
                            }
                        } else {
                            // A bookmark that was never synced and is now deleted is removed right away
                            if(bookmarkEntity.isSync || sqlEntity.modificationState != ModificationStateEntity.DELETED) {
                                runCatching {
                                    // The row is matched by the stored row's key, while the new
                                    // timestamp, state, page and offset come from the incoming
                                    // bookmark.
                                    queries.updateBookmark(
                                        sqlEntity.updateTimeStamp,
                                        sqlEntity.modificationState,
                                        sqlEntity.page,
                                        sqlEntity.offset,
                                        bookmarkEntity.contentId,
                                        bookmarkEntity.page,
                                        bookmarkEntity.offset
                                    )
                                }
                            } else {
                                runCatching {
                                    queries.deleteBookmark(sqlEntity.contentId, sqlEntity.page, sqlEntity.offset)
                                }
                            }
                        }
                    }
                }.awaitAll()
        }
    }

    suspend fun markAllIsSync() {
        runCatching {
            queries.markAllIsSync()
        }
    }

    suspend fun findBookmark(contentId: Int, page: Int, offset: Int): PdfBookmarkModelEntity? {
        return queries.findBookmarkEntity(contentId, page, offset).safeExecuteAsOneOrNull()?.toEntity()
    }

    /**
     * Unlike updateAll, this has no runCatching, so database errors reach the caller.
     */
    suspend fun deleteAll() {
        queries.deleteAll()
    }

    private fun PdfBookmarkSqlEntity.toEntity() = PdfBookmarkModelEntity(
        id = id,
        contentId = contentId,
        page = page,
        offset = offset,
        updateTime = updateTimeStamp,
        modificationState = modificationState
    )

    /**
     * The caller picks isSync: true for the server-provided list in updateAll, false for local
     * edits in updateBookmarks.
     */
    private fun PdfBookmarkModelEntity.mapToSqlEntity(isSync: Boolean) = PdfBookmarkSqlEntity(
        id = id,
        contentId = contentId,
        page = page,
        offset = offset,
        isSync = isSync,
        updateTimeStamp = updateTime,
        modificationState = modificationState
    )
}
