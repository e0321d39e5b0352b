/*
 * Caches subscription items in the database and reads them back through the mapper. Storing
 * compares the new list with the cached rows by subscription id and passes the DAO the removed,
 * updated and inserted rows in one call.
 */
package ru.telvolin.books.room.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import ru.telvolin.books.room.dao.settings.PaymentDao
import ru.telvolin.books.room.mappers.subscriptions.SubscriptionItemMapper

class PaymentStorage(
    private val paymentDao: PaymentDao
) {
    suspend fun insertSubscriptions(subscription: List<SubscriptionItem>) {
        withContext(Dispatchers.IO) {
            val mappedEntities = subscription.map { SubscriptionItemMapper.map(it) }
            val cachedEntities = paymentDao.getSubscriptions()
            // Keeps cached rows whose id is missing from the new list. For example, cached ids 1
            // and 2 with new ids 2 and 3 give removed [1], updated [2] and inserted [3].
            val removed = cachedEntities.filter { cached ->
                !mappedEntities.any {
                    it.subscription.id == cached.subscription.id
                }
            }
            val updated = mappedEntities.filter { entity ->
                cachedEntities.any { it.subscription.id == entity.subscription.id }
            }
            val inserted = mappedEntities.minus(updated.toSet())
            paymentDao.updateTable(removed, updated, inserted)
        }
    }

    suspend fun getSubscriptions(): List<SubscriptionItem> {
        return withContext(Dispatchers.IO) {
            paymentDao.getSubscriptions().map { entity -> SubscriptionItemMapper.map(entity) }
        }
    }
}
