/*
 * Maps wish rows between the wishAuthor queries of OctopusDb and WishEntity, offering a count,
 * reads, a live Flow and batch writes. Reads convert rows through toWishEntity, which drops the
 * isSync flag, and writes build rows through toSql, which sets it. Both updateAll overloads run in
 * one transaction and rethrow failures, while deleteAll and maksAllIsSync discard theirs.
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
import ru.telvolin.books.octopus.storage.migrations.WishAuthorSqlEntity

class WishAuthorDao(db: OctopusDb) {

    private val queries = db.wishAuthorEntityQueries

    /**
     * Loads every row and counts the list in memory, so the cost grows with the table size.
     */
    fun getWishAuthorCount(): Int {
        return queries.getAll().safeExecuteAsList().size
    }

    suspend fun getWishCollections(): List<WishEntity> {
        return queries.getAll().safeExecuteAsList().map(::toWishEntity)
    }

    /**
     * Each entity is inserted with isSync left false; a failure rolls back every insert and
     * getOrThrow passes it on.
     */
    suspend fun updateAll(wishContentList: List<WishEntity>) {
        runCatching {
            queries.transaction {
                wishContentList.forEach {
                    val entity = toSql(it)
                    queries.addWishAuthor(entity)
                }
            }
        }.getOrThrow()
    }

    suspend fun updateAll(
        needToDelete: List<WishEntity>,
        needToUpdate: List<WishEntity>,
        needToInsert: List<WishEntity>
    ) {
        runCatching {
            // All three lists are applied in one transaction, so a failure rolls back every
            // change, and the error is then passed on to the caller.
            queries.transaction {
                needToInsert.forEach {
                    // Rows inserted through this overload are stored with isSync set to true.
                    val entity = toSql(it, true)
                    queries.addWishAuthor(entity)
                }
                needToDelete.forEach {
                    queries.delete(it.id)
                }
                needToUpdate.forEach {
                    val entity = toSql(it, true)
                    // Only updateTime and modificationState are written, matched by id; the isSync
                    // value given to toSql is not used here.
                    queries.update(entity.updateTime, it.modificationState, entity.id)
                }
            }
        }.getOrThrow()
    }

    fun getById(id: Int): WishEntity? {
        return queries.getById(id).safeExecuteAsOneOrNull()?.let { toWishEntity(it) }
    }

    /**
     * Any failure is caught and dropped, so the caller gets no sign that rows remain.
     */
    suspend fun deleteAll() {
        runCatching {
            queries.deleteAll()
        }
    }

    fun observeWishCollections(): Flow<List<WishEntity>> {
        return queries.getAll()
            .asFlow()
            .catch { }
            .mapToList(Dispatchers.IO)
            .map { it.map(::toWishEntity) }
    }

    fun maksAllIsSync() {
        runCatching { queries.markAllIsSync() }
    }

    /**
     * isSync is not carried into WishEntity, so callers of the read methods cannot see the sync
     * state.
     */
    private fun toWishEntity(entity: WishAuthorSqlEntity): WishEntity {
        return WishEntity(
            id = entity.id,
            updateTime = entity.updateTime,
            modificationState = entity.modificationState
        )
    }

    private fun toSql(entity: WishEntity, isSync: Boolean = false): WishAuthorSqlEntity {
        return WishAuthorSqlEntity(
            id = entity.id,
            updateTime = entity.updateTime,
            modificationState = entity.modificationState,
            isSync = isSync
        )
    }
}
