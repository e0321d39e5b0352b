/*
 * Reads and removes the current book stored under a string key, together with its authors.
 * deleteBookByKey runs in one transaction: it resolves the book id, deletes the book, collects and
 * deletes its author cross-refs, then removes authors left with no book.
 */
package ru.telvolin.books.room.dao.settings

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import ru.telvolin.books.room.relations.BaseBookWithAuthors

@Dao
abstract class CurrentReadingBookDao {

    @Transaction
    @Query("SELECT * FROM base_content_entity WHERE `key` = :key")
    abstract suspend fun getCurrentBook(key: String): BaseBookWithAuthors

    @Query("SELECT EXISTS(SELECT * FROM base_content_entity WHERE `key` = :key)")
    abstract suspend fun isCurrentBookExist(key: String): Boolean

    @Transaction
    open suspend fun deleteBookByKey(key: String) {
        // An unknown key returns early, so nothing is deleted.
        val bookId = getBookIdByKey(key) ?: return

        deleteCurrentBook(key)

        // Author ids are read before the cross-refs are deleted; in reverse order the list would
        // be empty and no author would be checked.
        val authorIds = getBookAuthorIdsByBookId(bookId).also {
            deleteCrossRefsByBookId(bookId)
        }

        // Authors no longer linked to any book are removed
        authorIds.forEach { authorId ->
            if (!isCurrentBookAuthorExist(authorId)) {
                // Example: if author 5 also wrote another book, the exists check is true and
                // author 5 is kept.
                deleteBookAuthor(authorId)
            }
        }
    }

    @Query("DELETE FROM base_content_entity WHERE `key` = :key")
    protected abstract suspend fun deleteCurrentBook(key: String)

    @Query("DELETE FROM books_author_entity WHERE `id` = :id")
    protected abstract suspend fun deleteBookAuthor(id: Int)

    @Query("DELETE FROM books_and_authors_entity WHERE `bookId` = :bookId")
    protected abstract suspend fun deleteCrossRefsByBookId(bookId: Int)

    @Query("SELECT `authorId` FROM books_and_authors_entity WHERE `bookId` = :bookId")
    protected abstract suspend fun getBookAuthorIdsByBookId(bookId: Int): List<Int>

    @Query("SELECT `id` FROM base_content_entity WHERE `key` = :key")
    protected abstract suspend fun getBookIdByKey(key: String): Int?

    @Query("SELECT EXISTS(SELECT * FROM books_and_authors_entity WHERE `authorId` = :authorId)")
    protected abstract suspend fun isCurrentBookAuthorExist(authorId: Int): Boolean
}
