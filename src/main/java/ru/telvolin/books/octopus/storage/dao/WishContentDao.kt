/*
 * Reads and writes wish-list rows through the SQLDelight wish-content queries, converting each row
 * to a WishEntity and back. Write methods discard any failure through runCatching. The three-list
 * updateAll applies inserts, then deletes, then updates inside one transaction.
 * observeWishContents re-emits the mapped list whenever the query's tables change.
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
import ru.telvolin.books.octopus.storage.migrations.WishContentSqlEntity

internal class WishContentDao(db: OctopusDb) {

    private val queries = db.wishContentEntityQueries

    suspend fun getWishBooks(): List<WishEntity> =
        queries.getAll().safeExecuteAsList().map { it.toWishEntity() }

    fun getWishBooksCount(): Int = queries.getAll().safeExecuteAsList().size

    /**
     * Inserts every entity with isSync false inside one transaction, so a failure part-way rolls
     * back the whole batch and is then silently dropped.
     */
    suspend fun updateAll(wishContentList: List<WishEntity>) {
        runCatching {
            queries.transaction {
                wishContentList.forEach { wishContent ->
                    queries.addWishContent(wishContent.toSql(false))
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

                // Rows inserted here are stored with isSync true.
                needToInsert.forEach { wishContent ->
                    queries.addWishContent(wishContent.toSql(true))
                }

                needToDelete.forEach { wish ->
                    queries.delete(wish.id)
                }

                // Only updateTime and modificationState are written; the isSync value built by
                // toSql(true) is not passed to update, so the row keeps its stored flag.
                needToUpdate.forEach { wish ->
                    wish.toSql(true).let { wishSql ->
                        queries.update(wishSql.updateTime, wish.modificationState, wishSql.id)
                    }
                }
            }
        }
    }

    fun getById(id: Int): WishEntity? = queries.getById(id).safeExecuteAsOneOrNull()?.toWishEntity()

    suspend fun deleteAll() {
        runCatching { queries.deleteAll() }
    }

    fun observeWishContents(): Flow<List<WishEntity>> =
        queries.getAll().asFlow().catch { }.mapToList(Dispatchers.IO).map { it.map { info -> info.toWishEntity() } }

    private fun WishContentSqlEntity.toWishEntity(): WishEntity = WishEntity(
        id = this.id,
        updateTime = this.updateTime,
        modificationState = this.modificationState
    )

    private fun WishEntity.toSql(isSync: Boolean): WishContentSqlEntity = WishContentSqlEntity(
        id = this.id,
        updateTime = this.updateTime,
        modificationState = this.modificationState,
        isSync = isSync
    )

    /**
     * Any exception from markAllIsSync is discarded.
     */
    fun maksAllIsSync() {
        runCatching {
            queries.markAllIsSync()
        }
    }
}
