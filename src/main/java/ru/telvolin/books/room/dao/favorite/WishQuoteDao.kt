/*
 * Room DAO for the wish quote tables: it reads every wish_quote_entity row as QuoteWithInfo and
 * clears all four wish quote tables inside one transaction.
 */
package ru.telvolin.books.room.dao.favorite

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.telvolin.books.room.relations.QuoteWithInfo

@Dao
abstract class WishQuoteDao {

    @Transaction
    @Query("SELECT * FROM wish_quote_entity")
    abstract suspend fun getAll(): List<QuoteWithInfo>

    @Transaction
    open suspend fun deleteAll() {
        // coroutineScope waits for all four deletes; if one fails, it cancels the rest and
        // rethrows, so the transaction is not committed.
        coroutineScope {
            listOf(
                async { deleteAllQuotes() },
                async { deleteAllQuoteBooks() },
                async { deleteAllQuoteAuthors() },
                async { deleteAllQuoteCrossRefs() },
            ).awaitAll()
        }
    }

    /**
     * These deletes are protected, so outside callers can clear the tables only through deleteAll.
     */
    @Query("DELETE FROM wish_quote_entity")
    protected abstract suspend fun deleteAllQuotes()

    @Query("DELETE FROM wish_quote_books_entity")
    protected abstract suspend fun deleteAllQuoteBooks()

    @Query("DELETE FROM wish_quote_authors_entity")
    protected abstract suspend fun deleteAllQuoteAuthors()

    @Query("DELETE FROM wish_quote_books_and_authors_entity")
    protected abstract suspend fun deleteAllQuoteCrossRefs()

}
