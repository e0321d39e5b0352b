/*
 * Keeps the stored purchased-content table in step with a list of Int values, converting through
 * PurchasedMapper in both directions. Suspend calls run their DAO work on Dispatchers.IO.
 */
package ru.telvolin.books.room.storage.purchased

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ru.telvolin.books.room.dao.books.PurchasedContentDao
import ru.telvolin.books.room.mappers.purchased.PurchasedMapper

class PurchasedContentStorage(private val purchasedContentDao: PurchasedContentDao) {

    suspend fun insertPurchasedContents(purchasedBooks: List<Int>) {
        withContext(Dispatchers.IO) {
            val mappedBooks = purchasedBooks.map { PurchasedMapper.map(it) }
            val booksInDb = purchasedContentDao.getPurchasedContents()
            val mappedBooksIds = mappedBooks.map { it.id }
            val booksInDbIds = booksInDb.map { it.id }

            // The entries are split by id into stored rows missing from the input, input items
            // already stored, and input items with new ids. With stored ids 1 and 2 and input ids
            // 2 and 3, row 1 goes in the first argument, item 2 in the second and item 3 in the
            // third.
            val idsForRemoveFromDb = booksInDb.filter { it.id !in mappedBooksIds }
            val idsForAddToDb = mappedBooks.filter { it.id in booksInDbIds }
            val idsForUpdateInDb = mappedBooks - idsForAddToDb.toSet()

            purchasedContentDao.updateTable(idsForRemoveFromDb, idsForAddToDb, idsForUpdateInDb)
        }
    }

    suspend fun getPurchasedContent(): List<Int> =
        withContext(Dispatchers.IO) {
            purchasedContentDao.getPurchasedContents().map { PurchasedMapper.map(it) }
        }

    /**
     * The flowOn call makes both the DAO emissions and this mapping run on the IO dispatcher.
     */
    fun observePurchasedContent(): Flow<List<Int>> =
        purchasedContentDao.observePurchasedContent()
            .map { purchasedBooks -> purchasedBooks.map { PurchasedMapper.map(it) } }
            .flowOn(Dispatchers.IO)

    suspend fun clearPurchasedContent() {
        withContext(Dispatchers.IO) {
            purchasedContentDao.clearPurchasedContent()
        }
    }
}
