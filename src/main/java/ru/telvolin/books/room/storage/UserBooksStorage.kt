/*
 * Loads the user's books from UserBooksDao as UserBook models and can delete them all. Both calls
 * run on the IO dispatcher. Rows whose stored format has no matching file type are left out.
 */
package ru.telvolin.books.room.storage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.book.mapToImageState
import ru.telvolin.books.room.dao.books.UserBooksDao
import ru.telvolin.books.room.entities.userbooks.UserBookEntity

class UserBooksStorage(private val dao: UserBooksDao) {

    suspend fun getAllBooks(): List<UserBook> = withContext(Dispatchers.IO) {
        // mapNotNull drops every row for which toAppData returns null, so the returned list can be
        // shorter than the table.
        dao.getUserBooks().mapNotNull { it.toAppData() }
    }

    suspend fun deleteAll(): Unit = withContext(Dispatchers.IO) {
        dao.deleteAllBooks()
    }

    private fun UserBookEntity.toAppData(): UserBook? {
        // Matching is exact and case-sensitive. For example, "EPUB" or "fb2" falls through to the
        // else branch, which returns null.
        val appFormat = when (format) {
            "epub" -> UserBook.FileType.EPUB
            "pdf" -> UserBook.FileType.PDF
            else -> return null
        }
        return UserBook(
            fileName = fileName,
            fileType = appFormat,
            title = title,
            author = author,
            coverState = coverState.mapToImageState(),
        )
    }
}
