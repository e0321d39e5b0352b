/*
 * Stores subscription items, reading all rows and applying a delete, update and insert batch
 * through the BaseDao methods.
 */
package ru.telvolin.books.room.dao.settings

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import ru.telvolin.books.room.dao.BaseDao
import ru.telvolin.books.room.entities.subscriptions.SubscriptionItemEntity

@Dao
interface PaymentDao : BaseDao<SubscriptionItemEntity> {

    /**
     * All three steps share one transaction, so a failure in any of them rolls back the others.
     */
    @Transaction
    suspend fun updateTable(
        needForDelete: List<SubscriptionItemEntity>,
        needForUpdate: List<SubscriptionItemEntity>,
        needForInsert: List<SubscriptionItemEntity>
    ) {
        delete(needForDelete)
        update(needForUpdate)
        insert(needForInsert)
    }

    @Query("SELECT * FROM subscriptions_entity")
    suspend fun getSubscriptions(): List<SubscriptionItemEntity>
}
