/*
 * Reads a book with its authors by string key, and removes a book with its author links and any
 * authors left without a book. Removal runs in one transaction: the key resolves to an id, the
 * book row is deleted, linked author ids are gathered before their link rows go, then each
 * gathered author is checked for remaining links.
 */
package ru.telvolin.books.room.dao.settings

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import ru.telvolin.books.room.relations.BaseSchoolBookWithAuthors

@Dao
abstract class CurrentReadingSchoolBookDao {

    /** Deletes the book, its author links, and any authors no longer linked to a book. */
    @Transaction
    open suspend fun deleteBookByKey(key: String) {
        // A key with no row yields null, and the method returns with nothing deleted.
        val bookId = getBookIdByKey(key) ?: return
        deleteCurrentBook(key)
        // These ids are read before the links are deleted, since afterwards this query would
        // return an empty list.
        val authorIds = getBookAuthorIdsByBookId(bookId)
        deleteCrossRefsByBookId(bookId)
        authorIds.forEach {
            if (!isCurrentBookAuthorExist(it)) deleteBookAuthor(it)
        }
    }

    @Query("SELECT * FROM base_school_book_entity WHERE `key` = :key")
    @Transaction
    abstract suspend fun getCurrentBook(key: String): BaseSchoolBookWithAuthors?

    @Query("DELETE FROM base_school_book_entity WHERE `key` = :key")
    protected abstract suspend fun deleteCurrentBook(key: String)

    @Query("SELECT `id` FROM base_school_book_entity WHERE `key` = :key")
    protected abstract suspend fun getBookIdByKey(key: String): Int?

    @Query("SELECT `authorId` FROM school_books_and_authors_entity WHERE `bookId` = :bookId")
    protected abstract suspend fun getBookAuthorIdsByBookId(bookId: Int): List<Int>

    @Query("DELETE FROM school_books_and_authors_entity WHERE `bookId` = :bookId")
    protected abstract suspend fun deleteCrossRefsByBookId(bookId: Int)

    @Query("DELETE FROM school_books_author_entity WHERE `id` = :id")
    protected abstract suspend fun deleteBookAuthor(id: Int)

    @Query("SELECT EXISTS(SELECT * FROM school_books_and_authors_entity WHERE `authorId` = :authorId)")
    abstract suspend fun isCurrentBookAuthorExist(authorId: Int): Boolean
}
