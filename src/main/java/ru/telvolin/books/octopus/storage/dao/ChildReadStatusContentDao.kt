/*
 * Stores per-child book read-status records through SQLDelight queries, converting between
 * ReadStatusChildContentSqlEntity rows and ReadStatusContentEntity. Each row carries an isSync
 * flag: addReadStatusContent writes it as false, while updateAll writes it as true.
 * loadAllForServer returns only the rows whose flag is false, and marksAllIsSync runs the
 * markAllIsSync query. Writes wrap their work in runCatching, and the observe flows drop upstream
 * errors.
 */
package ru.telvolin.books.octopus.storage.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.storage.database.ChildReadStatusContentEntityQueries
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.entity.wish.ReadStatusContentEntity
import ru.telvolin.books.octopus.storage.entity.wish.ReadStatusEntity
import ru.telvolin.books.octopus.storage.migrations.ReadStatusChildContentSqlEntity

class ChildReadStatusContentDao(
        db: OctopusDb
) {
    private val queries: ChildReadStatusContentEntityQueries = db.childReadStatusContentEntityQueries

    suspend fun getAll(): List<ReadStatusContentEntity> {
        return queries.getAll().safeExecuteAsList().map {
            it.toReadEntity()
        }
    }

    // для отправки на бэк
    suspend fun loadAllForServer(): List<ReadStatusContentEntity> {
        // Only rows with isSync false are kept, so records saved through updateAll are not
        // returned here.
        return queries.getAll().safeExecuteAsList()
                .filter { !it.isSync }
                .map { it.toReadEntity() }
    }

    fun getBooksCount(status: ReadStatusEntity): Int {
        // The count is found by loading every row for the status and taking the list size.
        return queries.getByReadStatus(status).safeExecuteAsList().size
    }

    suspend fun addReadStatusContent(content: ReadStatusContentEntity) {
        // runCatching discards any exception, so a failed insert goes unnoticed by the caller.
        runCatching {
            queries.addReadStatusContent(content.toSql())
        }
    }

    suspend fun updateAll(wishContentList: List<ReadStatusContentEntity>) {
        runCatching {
            // One transaction covers the whole batch, and each row is written with isSync true.
            queries.transaction {
                wishContentList.forEach {
                    queries.addReadStatusContent(it.toSql(true))
                }
            }
        }
    }

    fun getById(id: Int): ReadStatusContentEntity? {
        return queries.getById(id).safeExecuteAsOneOrNull()?.toReadEntity()
    }

    fun deleteAll() {
        runCatching { queries.deleteAll() }
    }

    fun observeReadStatusContent(): Flow<List<ReadStatusContentEntity>> {
        // The catch sits before mapToList, so it only handles errors from the query-notification
        // flow, ending it without emitting. Each re-run query is mapped on Dispatchers.IO.
        return queries.getAll().asFlow()
                .catch {}
                .mapToList(Dispatchers.IO)
                .map { list ->
                    list.map { it.toReadEntity() }
                }
    }

    fun observeContentByReadStatus(status: ReadStatusEntity): Flow<List<ReadStatusContentEntity>> {
        return queries.getByReadStatus(status).asFlow()
                .catch {}
                .mapToList(Dispatchers.IO)
                .map { list ->
                    list.map { it.toReadEntity() }
                }
    }

    fun marksAllIsSync() {
        runCatching {
            queries.markAllIsSync()
        }
    }

    private fun ReadStatusChildContentSqlEntity.toReadEntity() = ReadStatusContentEntity(
            id = id,
            updateTime = updateTime,
            readStatus = readStatus
    )

    /**
     * isSync defaults to false, which is what addReadStatusContent relies on.
     */
    private fun ReadStatusContentEntity.toSql(isSync: Boolean = false) = ReadStatusChildContentSqlEntity(
            id = id,
            updateTime = updateTime,
            readStatus = readStatus,
            isSync = isSync
    )
}
