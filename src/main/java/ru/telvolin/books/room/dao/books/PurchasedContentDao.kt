/*
 * Stores purchased content rows and applies a precomputed delete, update and insert diff to them
 * in one step.
 */
package ru.telvolin.books.room.dao.books

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.room.dao.BaseDao
import ru.telvolin.books.room.entities.purchased.PurchasedContentEntity

@Dao
abstract class PurchasedContentDao : BaseDao<PurchasedContentEntity> {
    /**
     * The Flow emits again whenever this table changes.
     */
    @Query("SELECT * FROM purchased_content_entity")
    abstract fun observePurchasedContent(): Flow<List<PurchasedContentEntity>>

    @Query("SELECT * FROM purchased_content_entity")
    abstract suspend fun getPurchasedContents(): List<PurchasedContentEntity>

    @Query("DELETE FROM purchased_content_entity")
    abstract suspend fun clearPurchasedContent()

    /**
     * Runs the three steps in one transaction, so a failure rolls all back and observers see one
     * change.
     */
    @Transaction
    open suspend fun updateTable(
        needForDelete: List<PurchasedContentEntity>,
        needForUpdate: List<PurchasedContentEntity>,
        needForInsert: List<PurchasedContentEntity>
    ) {
        delete(needForDelete)
        update(needForUpdate)
        insert(needForInsert)
    }

}
