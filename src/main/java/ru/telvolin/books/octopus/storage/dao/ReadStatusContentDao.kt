/*
 * Wraps the generated read-status-content queries so callers work with ReadStatusContentEntity,
 * while table rows also carry an isSync flag. Writes go through toSql and reads through
 * toReadEntity. Query or write failures are swallowed into empty lists, null, zero or no effect.
 * Content added locally is stored unsynced and loadAllForServer picks those rows, while updateAll
 * writes incoming rows already flagged as synced.
 */
package ru.telvolin.books.octopus.storage.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.database.ReadStatusContentEntityQueries
import ru.telvolin.books.octopus.storage.entity.wish.ReadStatusContentEntity
import ru.telvolin.books.octopus.storage.entity.wish.ReadStatusEntity
import ru.telvolin.books.octopus.storage.migrations.ReadStatusContentSqlEntity

class ReadStatusContentDao(db: OctopusDb) {

  private val queries: ReadStatusContentEntityQueries = db.readStatusContentEntityQueries

  suspend fun getAll(): List<ReadStatusContentEntity> {
    return queries
      .getAll()
      .safeExecuteAsList()
      .map { it.toReadEntity() }
  }

  /**
   * Keeps only rows whose isSync is false; toReadEntity then drops the flag, so these entities
   * look like getAll's.
   */
  suspend fun loadAllForServer(): List<ReadStatusContentEntity> {
    return queries
      .getAll()
      .safeExecuteAsList()
      .filter { !it.isSync }
      .map { it.toReadEntity() }
  }

  /**
   * Counts by loading every matching row; a failing query yields 0.
   */
  fun getBooksCount(status: ReadStatusEntity): Int {
    return queries
      .getByReadStatus(status)
      .safeExecuteAsList()
      .size
  }

  suspend fun addReadStatusContent(content: ReadStatusContentEntity) {
    // toSql defaults isSync to false, so this row is later returned by loadAllForServer; any
    // failure is dropped silently.
    runCatching {
      queries.addReadStatusContent(content.toSql())
    }
  }

  suspend fun updateAll(contentList: List<ReadStatusContentEntity>) {
    // Every entity is stored as synced, and all inserts share one transaction, so an exception
    // rolls back the whole batch before runCatching swallows it.
    val sqlEntities = contentList.map { it.toSql(true) }
    runCatching {
      queries.transaction {
        sqlEntities.forEach(queries::addReadStatusContent)
      }
    }
  }

  fun getById(id: Int): ReadStatusContentEntity? {
    return queries.getById(id)
      .safeExecuteAsOneOrNull()
      ?.toReadEntity()
  }

  suspend fun deleteAll() {
    runCatching {
      queries.deleteAll()
    }
  }

  fun observeReadStatusContent(): Flow<List<ReadStatusContentEntity>> {
    return queries
      .getAll()
      .asFlow()
      .catch {
        // ignored
      }
      .mapToList(Dispatchers.IO)
      .map { entities ->
        entities.map { it.toReadEntity() }
      }
  }

  fun observeContentByReadStatus(status: ReadStatusEntity): Flow<List<ReadStatusContentEntity>> {
    return queries
      .getByReadStatus(status)
      .asFlow()
      .catch {
        // ignored
      }
      .mapToList(Dispatchers.IO)
      .map { entities ->
        entities.map { it.toReadEntity() }
      }
  }

  fun marksAllIsSync() {
    runCatching {
      queries.markAllIsSync()
    }
  }

  private fun ReadStatusContentSqlEntity.toReadEntity() = ReadStatusContentEntity(
    id = id,
    updateTime = updateTime,
    readStatus = readStatus
  )

  private fun ReadStatusContentEntity.toSql(isSync: Boolean = false) = ReadStatusContentSqlEntity(
    id = id,
    updateTime = updateTime,
    readStatus = readStatus,
    isSync = isSync
  )
}
