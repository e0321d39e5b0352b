/*
 * Reads and clears user book rows and their separately stored PDF and EPUB reading positions.
 */
package ru.telvolin.books.room.dao.books

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import ru.telvolin.books.room.entities.userbooks.UserBookEntity
import ru.telvolin.books.room.entities.userbooks.UserBookEpubPositionEntity
import ru.telvolin.books.room.entities.userbooks.UserBookPdfPositionEntity

@Dao
interface UserBooksDao {
    @Query("SELECT * FROM user_books_entity")
    suspend fun getUserBooks(): List<UserBookEntity>

    @Query("SELECT * FROM user_book_pdf_positions_entity")
    suspend fun getAllPdfPosition(): List<UserBookPdfPositionEntity>

    @Query("SELECT * FROM user_book_epub_positions_entity")
    suspend fun getAllEpubPosition(): List<UserBookEpubPositionEntity>

    @Query("DELETE FROM user_books_entity")
    suspend fun deleteAllBooks()

    @Query("DELETE FROM user_book_pdf_positions_entity")
    suspend fun deleteAllPdf()

    @Query("DELETE FROM user_book_epub_positions_entity")
    suspend fun deleteAllEpub()

    /**
     * Clears both position tables in one transaction, so a failure leaves neither half emptied.
     * Book rows in user_books_entity are left untouched and need deleteAllBooks.
     */
    @Transaction
    suspend fun deleteAllPositions() {
        deleteAllPdf()
        deleteAllEpub()
    }
}
