/*
 * Reads and writes child wish content through SQLDelight queries, turning rows into WishEntity on
 * read and back into ChildWishContentSqlEntity on write. Write errors are dropped by runCatching,
 * and batch writes run in one transaction, so a failure partway through rolls back that whole
 * batch. The single-list updateAll stores rows with isSync false, while the three-list variant
 * stores inserted rows with isSync true.
 */
package ru.telvolin.books.octopus.storage.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.entity.wish.WishEntity
import ru.telvolin.books.octopus.storage.migrations.ChildWishContentSqlEntity

class ChildWishContentDao(db: OctopusDb) {

    private val queries = db.childWishContentEntityQueries

    suspend fun getWishBooks(): List<WishEntity> = queries
        .getAll()
        .safeExecuteAsList()
        .map { it.toWishEntity() }

    /**
     * Counts by loading every row rather than by a count query.
     */
    fun getWishBooksCount(): Int = queries.getAll().safeExecuteAsList().size

    fun updateAll(wishContentList: List<WishEntity>) {
        // A thrown exception is discarded, so callers cannot tell whether the rows were written.
        runCatching {
            queries.transaction {
                wishContentList.forEach { wishEntity ->
                    queries.addWishContent(wishEntity.toSql())
                }
            }
        }
    }

    suspend fun updateAll(
        needToDelete: List<WishEntity>,
        needToUpdate: List<WishEntity>,
        needToInsert: List<WishEntity>
    ) {
        runCatching {
            queries.transaction {
                // Inserts run before deletes, so an id present in both lists ends up deleted.
                needToInsert.forEach { wishEntity -> queries.addWishContent(wishEntity.toSql(isSync = true)) }
                needToDelete.forEach { wishEntity -> queries.delete(wishEntity.id) }
                needToUpdate.forEach { wishEntity ->
                    with(wishEntity.toSql(isSync = true)) {
                        queries.update(
                            updateTime,
                            wishEntity.modificationState,
                            id
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns null when no row has this id.
     */
    fun getById(id: Int): WishEntity? = queries.getById(id).safeExecuteAsOneOrNull()?.toWishEntity()

    suspend fun deleteAll() {
        runCatching {
            queries.deleteAll()
        }
    }

    // Query errors are swallowed and end the flow.
    fun observeWishContents(): Flow<List<WishEntity>> = queries.getAll()
        .asFlow()
        .catch { }
        .mapToList(Dispatchers.IO)
        .map { entities ->
            entities.map { entity -> entity.toWishEntity() }
        }

    fun maksAllIsSync() {
        runCatching {
            queries.markAllIsSync()
        }
    }

    private fun ChildWishContentSqlEntity.toWishEntity(): WishEntity = WishEntity(id, updateTime, modificationState)

    /**
     * isSync defaults to false, so rows written without it are stored as not synced.
     */
    private fun WishEntity.toSql(isSync: Boolean = false): ChildWishContentSqlEntity = ChildWishContentSqlEntity(
        id,
        updateTime,
        modificationState,
        isSync
    )
}
