/*
 * Keeps the set of purchased content ids in the database and reads it back, running each query on
 * the IO dispatcher. A replacement write deletes every row and inserts the new ids inside one
 * transaction, so a failure leaves no partial set committed. Write errors come back as a failed
 * Result or are dropped, and are not thrown.
 */
package ru.telvolin.books.octopus.storage.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.database.PurchasedBookEntityQueries
import ru.telvolin.books.octopus.storage.migrations.PurchasedBookSqlEntity

class PurchasedContentDao(db: OctopusDb) {
    private val queries = db.purchasedBookEntityQueries

    /**
     * An empty set just clears all purchases, and because the input is a Set no id is saved twice.
     */
    suspend fun insertPurchasedContents(purchasedBooks: Set<Int>): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            queries.transaction {
                queries.deleteAll()
                purchasedBooks.map { PurchasedBookSqlEntity(it) }
                    .forEach {
                        queries.savePurchasedBook(it)
                    }
            }
        }
    }

    suspend fun isContentPurchased(contentId: Int): Boolean = withContext(Dispatchers.IO) {
        // A null result from safeExecuteAsOne counts as not purchased.
        safeExecuteAsOne(queries.isBookPurchased(contentId)) ?: false
    }

    fun observePurchasedContent(): Flow<Set<Int>> {
        // Query errors are swallowed and end the flow without emitting
        return queries.getAllPurchasedBook().asFlow().catch {
        }.mapToList(context = Dispatchers.IO).map { it.toSet() }
    }

    /**
     * Any exception is caught and discarded, so the caller gets Unit and cannot tell whether the
     * delete succeeded.
     */
    suspend fun deleteAll(): Unit = withContext(Dispatchers.IO) {
        runCatching {
            queries.deleteAll()
        }
    }
}
