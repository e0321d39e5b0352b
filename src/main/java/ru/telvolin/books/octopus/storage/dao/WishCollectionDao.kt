/*
 * Stores wish collection rows in a SQLDelight table and converts them to and from WishEntity.
 * Reads map rows through toWishEntity, and writes go through toSql, which sets isSync: false for
 * the single-list updateAll and true for the three-list updateAll used to apply a synced batch.
 * maksAllIsSync later flags every stored row as synced, and observeWishCollections emits a new
 * list whenever the table changes.
 */
package ru.telvolin.books.octopus.storage.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.entity.wish.WishEntity
import ru.telvolin.books.octopus.storage.migrations.WishCollectionSqlEntity

internal class WishCollectionDao(db: OctopusDb) {

    internal val queries = db.wishCollectionEntityQueries

    suspend fun getWishCollections() = queries
        .getAll()
        .safeExecuteAsList()
        .map { it.toWishEntity() }

    /**
     * Counts by loading every row and taking the list size, so cost grows with the table; it is
     * not suspend and runs on the caller's thread.
     */
    fun getWishCollectionsCount() = queries
        .getAll()
        .safeExecuteAsList()
        .size

    /**
     * Rows written here keep isSync false, marking them as local changes. The transaction rolls
     * back on any failure and the error is passed on to the caller.
     */
    suspend fun updateAll(wishContentList: List<WishEntity>) {
        runCatching {
            queries.transaction {
                wishContentList.forEach { entity ->
                    queries.addWishCollection(entity.toSql())
                }
            }
        }.getOrThrow()
    }

    /**
     * Applies the delete, update and insert batch in one transaction; unlike the single-list
     * overload, a failure is caught here and not rethrown.
     */
    suspend fun updateAll(
        needToDelete: List<WishEntity>,
        needToUpdate: List<WishEntity>,
        needToInsert: List<WishEntity>,
    ) {
        runCatching {
            queries.transaction {
                // Inserts run before deletes, so an entity listed in both needToInsert and
                // needToDelete ends up absent from the table.
                needToInsert.forEach { entity ->
                    queries.addWishCollection(entity.toSql(isSync = true))
                }

                needToDelete.forEach { entity ->
                    queries.delete(id = entity.id)
                }

                needToUpdate.forEach { entity ->
                    val syncedEntity = entity.toSql(isSync = true)
                    // Only updateTime and modificationState are passed, for the row matched by id.
                    queries.update(
                        syncedEntity.updateTime,
                        entity.modificationState,
                        syncedEntity.id,
                    )
                }
            }
        }
    }

    fun getById(id: Int): WishEntity? = queries
        .getById(id = id)
        .safeExecuteAsOneOrNull()
        ?.toWishEntity()

    suspend fun deleteAll() {
        runCatching {
            queries.deleteAll()
        }
    }

    /**
     * Each table change re-runs getAll on Dispatchers.IO and emits the whole list mapped to
     * WishEntity.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun observeWishCollections(): Flow<List<WishEntity>> =
        queries.getAll()
            .asFlow()
            .catch {}
            .mapToList(Dispatchers.IO)
            .map { wishEntityList ->
                wishEntityList.map { entity ->
                    entity.toWishEntity()
                }
            }

    fun maksAllIsSync() {
        runCatching {
            queries.markAllIsSync()
        }
    }

    private fun WishCollectionSqlEntity.toWishEntity(): WishEntity =
        WishEntity(
            id = id,
            updateTime = updateTime,
            modificationState = modificationState,
        )

    /**
     * A caller that omits isSync records the row as a local, unsynced change.
     */
    private fun WishEntity.toSql(isSync: Boolean = false): WishCollectionSqlEntity =
        WishCollectionSqlEntity(
            id = id,
            updateTime = updateTime,
            modificationState = modificationState,
            isSync = isSync,
        )
}
